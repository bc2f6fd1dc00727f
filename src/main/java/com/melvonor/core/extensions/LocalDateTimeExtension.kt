/*
 * Treats the value as UTC by default: 1970-01-01T01:00 gives 3600000.
 */
package com.melvonor.core.extensions

import java.time.LocalDateTime
import java.time.ZoneOffset

fun LocalDateTime.toMillis(offset: ZoneOffset = ZoneOffset.UTC): Long {
    return this.toInstant(offset).toEpochMilli()
}
