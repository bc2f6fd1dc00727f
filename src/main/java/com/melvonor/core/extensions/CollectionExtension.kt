package com.melvonor.core.extensions

/**
 * The number of entries, 0 for a null map.
 */
fun Map<*, *>?.sizeOrEmpty(): Int = this?.size ?: 0
