/*
 * Implements CalendarRepository by using the system clock for the current time and delegating
 * today and tomorrow checks on date strings to DateUtils.
 */
package com.melvonor.planning.data.repositories

import com.melvonor.core.domain.boundaries.CalendarRepository
import com.melvonor.core.utils.DateUtils

import java.text.ParseException
import java.util.Calendar

class PlanningCalendarRepositoryImpl: CalendarRepository {
    /**
     * Each call builds a new Calendar set to the current moment in the default time zone and
     * locale.
     */
    override fun getCalendar(): Calendar = Calendar.getInstance()

    @Throws(ParseException::class)
    override fun isToday(dateString: String): Boolean = DateUtils.isToday(dateString)

    @Throws(ParseException::class)
    override fun isTomorrow(dateString: String): Boolean = DateUtils.isTomorrow(dateString)
}
