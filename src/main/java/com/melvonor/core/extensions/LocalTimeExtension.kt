/*
 * Attaches this time to date data, default today, then applies the offset: 00:00:01 on 1970-01-01
 * in UTC gives 1000.
 */
package com.melvonor.core.extensions

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset

fun LocalTime.toMillis(
    data: LocalDate = LocalDate.now(),
    offset: ZoneOffset = ZoneOffset.UTC
): Long {
    return this.atDate(data).toInstant(offset).toEpochMilli()
}
