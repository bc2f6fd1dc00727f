package com.melvonor.core.utils

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

object DateTimeFormatterUtils {
    /**
     * These getters build a new formatter on each access, so month names follow the default locale
     * at that moment.
     */
    private val D_MMM_YYYY get() = DateTimeFormatter.ofPattern("d MMM yyyy")
    private val HH_MM_SS get() = DateTimeFormatter.ofPattern("HH:mm:ss")
    private val HH_MM get() = DateTimeFormatter.ofPattern("HH:mm")
    private val D_MMM get() = DateTimeFormatter.ofPattern("d MMM")
    /**
     * Parses "d MMM yyyy HH:mm" with a single space between date and time. Seconds are not
     * accepted, and month names must match the current locale, otherwise parsing throws
     * DateTimeParseException. The system default zone is applied because the text carries none.
     */
    private val D_MMM_YYYY_HH_MM
        get() = DateTimeFormatterBuilder()
            .append(D_MMM_YYYY)
            .appendLiteral(" ")
            .append(HH_MM)
            .toFormatter()

    /**
     * The function to convert a ZonedDateTime to a standard date [d MMM yyyy]
     * @param localDateTime is the ZonedDateTime to convert
     * @return the date in d MMM yyyy format
     */
    fun convertDateTimestampToDateFormat(localDateTime: ZonedDateTime): String =
        localDateTime.format(D_MMM_YYYY)

    /**
     * The function to convert a ZonedDateTime to a standard time format: HH:mm:ss or HH:mm
     * @param localDateTime is the ZonedDateTime to convert
     * @return the time in hours and minutes in HH:mm:ss or HH:mm
     * format
     */
    fun convertDateTimestampToTimeFormat(localDateTime: ZonedDateTime, withSeconds: Boolean = true): String =
        localDateTime.format(if (withSeconds) HH_MM_SS else HH_MM)

    /**
     * The function to create a ZonedDateTime object from its Date and Time
     * @param date is the String representing the date
     * @param time is the String representing a time
     * @return the ZonedDateTime with specified date and time set
     */
    fun createLocalDateTimeFromDateAndTime(date: String, time: String): ZonedDateTime =
        ZonedDateTime.parse(
            "$date $time",
            D_MMM_YYYY_HH_MM.withZone(ZoneId.systemDefault())
        )

    /**
     * The function to convert a ZonedDateTime to small date (25 Jan)
     * @param localDateTime is the ZonedDateTime to convert
     *
     * @return the small date in d MMM pattern.
     */
    fun convertLocalDateTimeToSmallDate(localDateTime: ZonedDateTime): String =
        localDateTime.format(D_MMM)
}
