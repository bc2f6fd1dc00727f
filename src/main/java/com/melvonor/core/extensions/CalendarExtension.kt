/*
 * Converts a Calendar to java.time values, reading its instant in the calendar's own time zone
 * rather than the system default.
 */
package com.melvonor.core.extensions

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Calendar

fun Calendar.toLocalDateTime(): LocalDateTime {
    return LocalDateTime.ofInstant(toInstant(), timeZone.toZoneId())
}

fun Calendar.toLocalDate(): LocalDate {
    return this.toLocalDateTime().toLocalDate()
}

fun Calendar.toLocalTime(): LocalTime {
    return this.toLocalDateTime().toLocalTime()
}
