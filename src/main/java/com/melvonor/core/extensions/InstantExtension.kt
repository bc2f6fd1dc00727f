/*
 * Converts an Instant to a local date, time or date-time in the given zone, which defaults to the
 * system zone read at each call.
 */
package com.melvonor.core.extensions

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

fun Instant.toLocalDateTime(zoneId: ZoneId = ZoneId.systemDefault()): LocalDateTime {
    return this.atZone(zoneId).toLocalDateTime()
}

fun Instant.toLocalDate(zoneId: ZoneId = ZoneId.systemDefault()): LocalDate {
    return this.atZone(zoneId).toLocalDate()
}

fun Instant.toLocalTime(zoneId: ZoneId = ZoneId.systemDefault()): LocalTime {
    return this.atZone(zoneId).toLocalTime()
}
