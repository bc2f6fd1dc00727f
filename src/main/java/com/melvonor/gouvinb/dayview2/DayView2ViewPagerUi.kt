package com.melvonor.gouvinb.dayview2

import com.melvonor.gouvinb.dayview2.ranges.LocalDateRange
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The days a DayView2 pager shows, one page per day of [localDateRange], with the events of the
 * days that have some.
 */
data class DayView2ViewPagerUi(
    val localDateRange: LocalDateRange,
    val listOfRegisteredEvent: List<DayView2ViewPagerDataUi>,
) {
    val dayCount: Int
        get() = maxOf(0, ChronoUnit.DAYS.between(localDateRange.start, localDateRange.endInclusive).toInt() + 1)

    fun getPositionOf(localDate: LocalDate): Int =
        ChronoUnit.DAYS.between(localDateRange.start, localDate).toInt()

    fun getLocalDateAt(position: Int): LocalDate = localDateRange.start.plusDays(position.toLong())

    fun getEventsAt(position: Int): List<DayView2Event> =
        getLocalDateAt(position).let { date ->
            listOfRegisteredEvent.firstOrNull { it.dateReference == date }?.dayViewEventList.orEmpty()
        }
}
