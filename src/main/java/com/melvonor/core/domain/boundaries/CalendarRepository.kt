/*
 * Declares today and tomorrow checks on a date string, which may throw ParseException, plus access
 * to a Calendar.
 */
package com.melvonor.core.domain.boundaries

import java.text.ParseException
import java.util.Calendar

interface CalendarRepository {
    @Throws(ParseException::class)
    fun isToday(dateString: String): Boolean
    @Throws(ParseException::class)
    fun isTomorrow(dateString: String): Boolean
    fun getCalendar(): Calendar
}
