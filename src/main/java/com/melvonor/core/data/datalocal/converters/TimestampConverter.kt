/*
 * Room type converters that store ZonedDateTime as text in this pattern and parse it back; null
 * maps to null both ways.
 */
package com.melvonor.core.data.datalocal.converters

import androidx.room.TypeConverter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class TimestampConverter {

    @TypeConverter
    fun timestampToDate(timestamp: String?): ZonedDateTime? {
        var date: ZonedDateTime? = null
        // Text that does not match the pattern is caught and read back as null.
        try {
            timestamp?.let {
                date = it.let {
                    ZonedDateTime.parse(timestamp, dateTimeFormatter)
                }
            }
        } catch (e: DateTimeParseException) {
        }

        return date
    }

    @TypeConverter
    fun dateToTimestamp(date: ZonedDateTime?): String? {
        return date?.format(dateTimeFormatter)
    }

    companion object {
        /**
         * Writes only a +HHMM offset and whole seconds, so zone IDs and fractions of a second are
         * lost.
         */
        private const val DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss Z"
        private val dateTimeFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT_PATTERN)
    }
}
