package com.melvonor.core.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Dates of the API are timestamps such as "2024-03-10 09:00:00 +0100".
 */
object DateUtils {

    private const val TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss Z"

    @Throws(ParseException::class)
    private fun parse(timestamp: String) = SimpleDateFormat(TIMESTAMP_PATTERN, Locale.US).parse(timestamp)!!

    private fun format(pattern: String, timestamp: String) =
        SimpleDateFormat(pattern, Locale.getDefault()).format(parse(timestamp))

    /**
     * The moment of [timestamp] on a calendar of the time zone [timezoneId] (the device's by default).
     */
    @Throws(ParseException::class)
    fun parseDateFromTimestamp(timestamp: String, timezoneId: String = TimeZone.getDefault().id): Calendar =
        Calendar.getInstance(TimeZone.getTimeZone(timezoneId)).apply { time = parse(timestamp) }

    @Throws(ParseException::class)
    fun getCalendarFromTimezone(timestamp: String, timezoneId: String): Calendar =
        parseDateFromTimestamp(timestamp, timezoneId)

    /**
     * The number of calendar days (device time zone) that an event from [start] to [end] touches: 1 for
     * an event within one day.
     */
    @Throws(ParseException::class)
    fun getDayDiff(start: String, end: String): Int =
        ((startOfDay(end).timeInMillis - startOfDay(start).timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble()).roundToInt() + 1

    private fun startOfDay(timestamp: String, plusDays: Int = 0): Calendar = parseDateFromTimestamp(timestamp).apply {
        add(Calendar.DAY_OF_MONTH, plusDays)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Weekday and day of the month of the [dayNumber]th day of an event, e.g. "Mon 11".
     */
    @Throws(ParseException::class)
    fun convertDateTimestampToEeeD(timestamp: String, dayNumber: Int): String =
        SimpleDateFormat("EEE d", Locale.getDefault()).format(startOfDay(timestamp, dayNumber - 1).time)

    /**
     * Month and day in the order of the device locale, e.g. "Mar 10".
     */
    @Throws(ParseException::class)
    fun convertDateTimestampToMmmDLocale(timestamp: String): String =
        format(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMd"), timestamp)

    @Throws(ParseException::class)
    fun convertDateTimestampToMmmmYyyy(timestamp: String): String = format("MMMM yyyy", timestamp)

    /**
     * The time in the short style of the device locale.
     */
    @Throws(ParseException::class)
    fun convertDateTimestampToShortTime(timestamp: String): String =
        DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(parse(timestamp))

    @Throws(ParseException::class)
    fun convertToTimeFormat(timestamp: String): String = format("HH:mm", timestamp)

    /**
     * Date and time of a Jobteaser event.
     */
    @Throws(ParseException::class)
    fun convertToFormattedStringJobteaser(timestamp: String): String =
        DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, Locale.getDefault()).format(parse(timestamp))

    /**
     * True when the device's time zone follows the same rules as [timezoneId].
     */
    fun isInTimeZone(timezoneId: String): Boolean = TimeZone.getDefault().hasSameRules(TimeZone.getTimeZone(timezoneId))

    /**
     * True when the day of [now] lies between the days of [first] and [last], i.e. it is among the days
     * shown from [first] to [last].
     */
    @Throws(ParseException::class)
    fun isNotToday(now: String, first: String, last: String): Boolean =
        startOfDay(now).timeInMillis in startOfDay(first).timeInMillis..startOfDay(last).timeInMillis

    @Throws(ParseException::class)
    fun isToday(timestamp: String): Boolean = isInDays(timestamp, 0)

    @Throws(ParseException::class)
    fun isTomorrow(timestamp: String): Boolean = isInDays(timestamp, 1)

    private fun isInDays(timestamp: String, days: Int): Boolean {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        val date = parseDateFromTimestamp(timestamp)
        return day[Calendar.YEAR] == date[Calendar.YEAR] && day[Calendar.DAY_OF_YEAR] == date[Calendar.DAY_OF_YEAR]
    }

    /**
     * The timestamp (seconds since the epoch) signed into the ESCP HMAC token.
     */
    fun getEscpTimestamp(): String = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
}
