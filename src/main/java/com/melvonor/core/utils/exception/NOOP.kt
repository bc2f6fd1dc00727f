package com.melvonor.core.utils.exception

/**
 * Marks a path that must never run: always throws with [reason].
 */
@Suppress("FunctionName")
fun NOOP(reason: String): Nothing = throw UnsupportedOperationException(reason)
