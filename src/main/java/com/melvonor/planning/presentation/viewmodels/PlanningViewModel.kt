/*
 * Turns the planning data from the base view model into LiveData streams for several screens: a
 * dashboard list filtered by a day window and by end time, per-day event counts for a calendar,
 * and a paged day view aligned to whole months. Every stream is mapped from onPlanning, so each
 * one recomputes only when a different planning value arrives. Dates are read from the dtstart and
 * dtend strings, either with the shared formatter or through DateUtils. Two MutableLiveData fields
 * hold the selected day and a day-view init flag, and their getters fall back to today and false
 * when nothing is set.
 */
package com.melvonor.planning.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.melvonor.core.extensions.getColorHex
import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.extensions.toLocalDate
import com.melvonor.core.extensions.toLocalDateTime
import com.melvonor.core.utils.DateUtils
import com.melvonor.gouvinb.dayview2.DayView2Event
import com.melvonor.gouvinb.dayview2.DayView2ViewPagerDataUi
import com.melvonor.gouvinb.dayview2.DayView2ViewPagerUi
import com.melvonor.gouvinb.dayview2.extension.rangeTo
import com.melvonor.gouvinb.dayview2.ranges.LocalDateRange
import com.melvonor.planning.domain.models.PlanningList
import com.melvonor.planning.domain.usecases.PlanningUseCase
import com.melvonor.planning.presentation.mappers.PlanningDomainMapper
import com.melvonor.planning.presentation.models.CalendarViewEventCountUi
import com.melvonor.planning.presentation.models.PlanningListUiItem
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import com.melvonor.core.presentation.viewmodels.BaseViewModel

class PlanningViewModel(
    useCase: PlanningUseCase,
    private val dayCount: Int,
    private val allowPastEvent: Boolean
) : BaseViewModel<PlanningList, PlanningListUiItem>(useCase, PlanningDomainMapper) {

    /**
     * distinctUntilChanged drops a success value equal to the previous one, so the mapped streams
     * below do not rerun for duplicate results.
     */
    val onPlanning: LiveData<PlanningListUiItem>
        get() = onDataSuccess.distinctUntilChanged()

    val onPlanningFail: LiveData<Pair<Int, String>>
        get() = onDataFail.distinctUntilChanged()

    // Keeps events starting within dayCount days and, unless past events are allowed,
    // not yet ended; events with an unparsable date are dropped.
    val onDashboardPlanning: LiveData<PlanningListUiItem> =
        onPlanning.map {
            val now = ZonedDateTime.now()
            // Only the hour is replaced, so minutes and seconds stay as they are now: at 10:15:30
            // with dayCount 2, the limit is 23:15:30 two days later.
            val maxDate = ZonedDateTime.now().withHour(23).plusDays(dayCount.toLong())
            PlanningListUiItem(
                it.timestamp,
                it.planningList.filter { planning ->
                    val atLimit =
                        if (dayCount != Int.MAX_VALUE) {
                            // A dayCount of Int.MAX_VALUE turns the start limit off without
                            // parsing dtstart at all.
                            try {
                                val startDate = ZonedDateTime.parse(planning.dtstart, dateTimeFormatter)
                                startDate.isBefore(maxDate)
                            } catch (e: DateTimeParseException) {
                                false
                            }
                        } else {
                            true
                        }
                    val afterStart =
                        if (!allowPastEvent) {
                            try {
                                val endDate = ZonedDateTime.parse(planning.dtend, dateTimeFormatter)
                                endDate.isAfter(now)
                            } catch (e: DateTimeParseException) {
                                false
                            }
                        } else {
                            true
                        }
                    // An event is kept only when both checks pass, so a parse failure on either
                    // date removes it.
                    afterStart && atLimit
                }
            )
        }

    /**
     * Each entry counts the events that start on one calendar day, ignoring the time, sorted by
     * date; for example, two events on the same day give one entry with a count of 2. Events whose
     * dtstart does not parse are left out of the counts.
     */
    val onPlanningGroupByDateForCalendarView: LiveData<List<CalendarViewEventCountUi>> =
        onPlanning.map { planning ->
            planning.planningList.asSequence()
                .mapNotNull {
                    try {
                        LocalDate.parse(it.dtstart, dateTimeFormatter)
                    } catch (e: DateTimeParseException) {
                        null
                    }
                }
                .groupBy { it }
                .mapTo(ArrayList()) { CalendarViewEventCountUi(it.key, it.value.size) }
                .sortedBy { it.date }
        }

    val onPlanningForDayView: LiveData<DayView2ViewPagerUi> =
        onPlanning.map { planning ->
            val minView = LocalDate.now().minusMonths(1)
            // The range starts at the earlier of one month ago and the first listed event's start,
            // moved back to day 1 of that month; a blank or missing start falls back to today.
            val startInView = planning.planningList.firstOrNull()?.dtstart?.takeIfNotNullOrBlank()
                ?.let { DateUtils.parseDateFromTimestamp(it).toLocalDate() } ?: LocalDate.now()
            val start = if (minView <= startInView) minView else startInView
            val monthStart = start.withDayOfMonth(1)

            val minEnd = LocalDate.now().plusMonths(11)
            val endInView = planning.planningList.lastOrNull()?.dtend?.takeIfNotNullOrBlank()
                ?.let { DateUtils.parseDateFromTimestamp(it).toLocalDate() } ?: LocalDate.now()

            // The range ends at the later of eleven months ahead and the last listed event's end,
            // moved forward to the last day of that month.
            val end = if (minEnd >= endInView) minEnd else endInView
            val monthEnd = end.withDayOfMonth(end.lengthOfMonth())

            val monthRange: LocalDateRange = monthStart.rangeTo(monthEnd)
            // Events are grouped by start day, and the null key, which holds events whose start
            // did not resolve to a date, is filtered out.
            val dataSource: List<DayView2ViewPagerDataUi> = planning.planningList
                .groupBy { DateUtils.parseDateFromTimestamp(it.dtstart).toLocalDate() }
                .filterKeys { it != null }
                .map { (date, eventList) ->
                    DayView2ViewPagerDataUi(dateReference = date,
                        dayViewEventList = eventList.map {
                            // A missing color becomes an empty string, and isVisio is true only
                            // when the videoconference list exists and is not empty.
                            DayView2Event(backgroundColor = it.color?.let { colorUi -> colorUi.getColorHex() }
                                ?: "",
                                title = it.summary,
                                content = it.description,
                                dateStart = DateUtils.parseDateFromTimestamp(it.dtstart).toLocalDateTime(),
                                dateEnd = DateUtils.parseDateFromTimestamp(it.dtend).toLocalDateTime(),
                                timeZone = it.timezone,
                                isVisio = it.links?.videconferences?.isNotEmpty() ?: false,
                                fullTag = it)
                        }
                    )
                }
            DayView2ViewPagerUi(monthRange, dataSource)
        }

    private val _onPlanningDaySelected = MutableLiveData<LocalDate>()
    val onPlanningDaySelected: LiveData<LocalDate> get() = _onPlanningDaySelected
    /**
     * Reading this property before anything is set returns today without storing it. The setter
     * uses MutableLiveData.setValue, so it must run on the main thread.
     */
    var planningDaySelected: LocalDate
        get() = _onPlanningDaySelected.value ?: LocalDate.now()
        set(value) {
            _onPlanningDaySelected.value = value
        }

    private val _onPlanningDayViewInit = MutableLiveData<Boolean>()
    val onPlanningDayViewInit: LiveData<Boolean> get() = _onPlanningDayViewInit
    /**
     * Reads false until the flag has been set; the setter has the same main-thread rule as
     * planningDaySelected.
     */
    var isPlanningDayViewInit: Boolean
        get() = _onPlanningDayViewInit.value ?: false
        set(value) {
            _onPlanningDayViewInit.value = value
        }

    companion object {
        /**
         * Expects a date, a 24-hour time and a numeric zone offset, and is shared by all the
         * parsing above that takes a formatter.
         */
        private val dateTimeFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z")
    }

}
