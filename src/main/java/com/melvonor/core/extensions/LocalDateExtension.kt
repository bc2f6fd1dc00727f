/*
 * Millis at the first moment of this date in the given zone.
 */
package com.melvonor.core.extensions

import java.time.LocalDate
import java.time.ZoneId

fun LocalDate.toMillis(zone: ZoneId = ZoneId.systemDefault()): Long {
    return this.atStartOfDay(zone).toInstant().toEpochMilli()
}
