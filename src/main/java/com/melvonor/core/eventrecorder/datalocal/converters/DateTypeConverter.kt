/*
 * Room converters that store ZonedDateTime as epoch milliseconds, passing null through.
 */
package com.melvonor.core.eventrecorder.datalocal.converters

import androidx.room.TypeConverter
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

class DateTypeConverter {

    @TypeConverter
    fun longToDate(value: Long?): ZonedDateTime? {
        return value?.let {
            // Offsets are dropped: a +02:00 value reads back as the same instant in UTC.
            Instant.ofEpochMilli(it).atOffset(ZoneOffset.UTC).toZonedDateTime()
        }
    }

    @TypeConverter
    fun dateToLong(date: ZonedDateTime?): Long? {
        return date?.toInstant()?.toEpochMilli()
    }
}
