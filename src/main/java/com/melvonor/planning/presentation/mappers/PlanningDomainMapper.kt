/*
 * Converts a domain planning list into the UI list. Multi-day events are expanded into one entry
 * per day, sorted by their shifted day, and given flags measured against the device clock. mapToUi
 * resets the shared reference date, then calls mapPlanningToUi for each sorted entry in order.
 * isFirstItemContainer depends on that order, because it compares each entry with the day stored
 * in this object's fields by the previous call. Calling mapPlanningToUi directly sees whatever
 * reference the last call left behind.
 */
package com.melvonor.planning.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.core.utils.DateUtils
import com.melvonor.planning.domain.models.Campus
import com.melvonor.planning.domain.models.Links
import com.melvonor.planning.domain.models.Location
import com.melvonor.planning.domain.models.Misc
import com.melvonor.planning.domain.models.Planning
import com.melvonor.planning.domain.models.PlanningList
import com.melvonor.planning.domain.models.Url
import com.melvonor.planning.domain.models.Videconference
import com.melvonor.planning.presentation.models.CampusUi
import com.melvonor.planning.presentation.models.LinksUi
import com.melvonor.planning.presentation.models.LocationUi
import com.melvonor.planning.presentation.models.MiscUi
import com.melvonor.planning.presentation.models.PlanningListUiItem
import com.melvonor.planning.presentation.models.PlanningUi
import com.melvonor.planning.presentation.models.UrlUi
import com.melvonor.planning.presentation.models.VideconferenceUi
import java.util.Calendar

object PlanningDomainMapper : DomainMapper<PlanningList, PlanningListUiItem> {

    /**
     * This value lives in the singleton and is reset by each mapToUi, so the first item of every
     * list is never marked as a first container.
     */
    private var currentDate = ""
    /**
     * Holds the dayNumber of the reference entry; together with currentDate it identifies the day
     * of the last group.
     */
    private var currentDayNumber = 1

    override fun mapToUi(data: PlanningList): PlanningListUiItem {
        // Only currentDate is cleared; currentDayNumber is overwritten anyway, because the empty
        // date makes the first item take the reset branch.
        currentDate = ""
        val newElements = mutableListOf<Planning>()
        val timestamp = data.timestamp
        // Null entries are dropped, and the list is copied so that per-day copies can be added.
        val planningOfTheMonth: MutableList<Planning> = data.planningList.filterNotNull().toMutableList()
        // Events spanning several days get one copy per extra day
        planningOfTheMonth.forEach {
            // dayDuration is written onto the domain object itself. A value of 3 adds copies with
            // dayNumber 2 and 3, and the original keeps its own dayNumber.
            it.dayDuration = DateUtils.getDayDiff(it.dtstart, it.dtend)
            if (it.dayDuration > 1) {
                for (i in 2..it.dayDuration) {
                    newElements.add(it.copy(dayNumber = i))
                }
            }
        }

        // The copies are added only after the loop, because adding to the list while forEach
        // iterates it would throw ConcurrentModificationException.
        planningOfTheMonth.addAll(newElements)
        newElements.clear()

        // Each entry's key is its start shifted forward by dayNumber - 1 days, so the day-3 copy
        // of an event starting Monday sorts among Wednesday's entries.
        planningOfTheMonth.sortWith { planning1, planning2 ->
            val planning1Date = DateUtils.getCalendarFromTimezone(planning1.dtstart, planning1.timezone)
            planning1Date.add(Calendar.DAY_OF_MONTH, planning1.dayNumber - 1)

            val planning2Date = DateUtils.getCalendarFromTimezone(planning2.dtstart, planning2.timezone)
            planning2Date.add(Calendar.DAY_OF_MONTH, planning2.dayNumber - 1)

            // Equal shifted calendars fall back to comparing the dtstart strings.
            if (planning1Date == planning2Date) {
                planning1.dtstart.compareTo(planning2.dtstart)
            } else {
                planning1Date.compareTo(planning2Date)
            }
        }

        // Mapping runs in sorted order, which isFirstItemContainer relies on.
        val planningsUi = planningOfTheMonth.map { mapPlanningToUi(it) }
        return PlanningListUiItem(timestamp, planningsUi)
    }

    /**
     * isLast is always false here.
     */
    fun mapPlanningToUi(planning: Planning) = PlanningUi(
        uid = planning.uid,
        summary = planning.summary,
        description = planning.description,
        dtstart = planning.dtstart,
        dtend = planning.dtend,
        timezone = planning.timezone,
        locations = mapLocationsToUi(planning.locations),
        teachers = planning.teachers,
        teacherUid = planning.teacherUid,
        color = planning.color,
        campus = mapCampusToUi(planning.campus),
        url = mapUrlToUi(planning.url),
        links = mapLinkToUi(planning.links),
        isCurrentDay = currentDay(
            dstart = planning.dtstart,
            timezone = planning.timezone,
            dayNumber = planning.dayNumber
        ),
        dayString = DateUtils.convertDateTimestampToEeeD(
            planning.dtstart,
            planning.dayNumber
        ),
        isInThePast = isInThePast(
            dtend = planning.dtend,
            timezone = planning.timezone
        ),
        isFirstContainerItem = isFirstItemContainer(
            dstart = planning.dtstart,
            timezone = planning.timezone,
            dayNumber = planning.dayNumber,
        ),
        isLast = false,
        dayDuration = planning.dayDuration,
        dayNumber = planning.dayNumber
    )

    private fun mapLocationsToUi(locations: List<Location>): List<LocationUi> {
        return locations.map {
            LocationUi(
                uid = it.uid,
                label = it.label
            )
        }
    }

    private fun mapCampusToUi(campus: Campus?): CampusUi? {
        return campus?.let {
            CampusUi(
                id = it.id,
                name = it.name
            )
        }
    }

    private fun mapUrlToUi(url: Url?): UrlUi? {
        return url?.let {
            UrlUi(
                syllabus = it.syllabus,
                website = it.website,
                materials = it.materials
            )
        }
    }

    private fun mapLinkToUi(links: Links?): LinksUi? {
        return links?.let {
            LinksUi(
                videconferences = mapVideoconferenceToUi(it.videconferences) ?: emptyList(),
                miscs = mapMiscToUi(it.miscs) ?: emptyList(),
                lms = mapMiscToUi(it.lms) ?: emptyList()
            )
        }
    }

    private fun mapVideoconferenceToUi(videconference: List<Videconference>?): List<VideconferenceUi>? {
        return videconference?.map {
            VideconferenceUi(
                label = it.label,
                url = it.url
            )
        }
    }

    private fun mapMiscToUi(misc: List<Misc>?): List<MiscUi>? {
        return misc?.map {
            MiscUi(
                url = it.url
            )
        }
    }

    /**
     * Returns true when the shifted start day equals today's day and year on the device calendar.
     */
    private fun currentDay(
        dstart: String,
        timezone: String,
        dayNumber: Int
    ): Boolean {
        // This uses the device's default zone, while the event date is parsed in the event's own
        // time zone.
        val localDate = Calendar.getInstance()
        val localDateFromApi = DateUtils.parseDateFromTimestamp(
            timestamp = dstart,
            timezoneId = timezone
        )

        // The year length comes only from divisibility by 4 of the start year.
        var nbYear = 365
        if (localDateFromApi[Calendar.YEAR] % 4 == 0) {
            nbYear = 366
        }

        // A shifted day past the end of the year wraps into the next year
        val res = if (localDateFromApi[Calendar.DAY_OF_YEAR] + (dayNumber - 1) > nbYear) {
            // Example: a start on day 364 of a 365-day year with dayNumber 4 gives 367, so today
            // must be day 2 of the next year.
            localDate[Calendar.DAY_OF_YEAR] != localDateFromApi[Calendar.DAY_OF_YEAR] + (dayNumber - 1) - nbYear ||
                localDate[Calendar.YEAR] != localDateFromApi[Calendar.YEAR] + 1
        } else {
            localDate[Calendar.DAY_OF_YEAR] != localDateFromApi[Calendar.DAY_OF_YEAR] + (dayNumber - 1) ||
                localDate[Calendar.YEAR] != localDateFromApi[Calendar.YEAR]
        }
        // res is true on a mismatch, so negating it gives true for the current day.
        return !res
    }

    private fun isInThePast(
        dtend: String,
        timezone: String
    ): Boolean {
        val localDate = Calendar.getInstance()
        val localDateFromApi = DateUtils.parseDateFromTimestamp(
            timestamp = dtend,
            timezoneId = timezone
        )
        // True once the device's current time is strictly after the event's end.
        return localDate.after(localDateFromApi)
    }

    private fun isFirstItemContainer(
        dstart: String,
        timezone: String,
        dayNumber: Int
    ): Boolean {
        // The first call after a reset stores the reference and returns false.
        if (currentDate.isEmpty()) {
            currentDate = dstart
            currentDayNumber = dayNumber
            return false
        }

        val calendar = DateUtils.parseDateFromTimestamp(
            timestamp = dstart,
            timezoneId = timezone
        )

        val calendarRef = DateUtils.parseDateFromTimestamp(
            timestamp = currentDate,
            timezoneId = timezone
        )

        // Only day-of-year is compared, not the year. Both this item and the stored reference are
        // shifted by their own dayNumber; the reference dtstart is parsed in this item's time zone.
        return if (calendar[Calendar.DAY_OF_YEAR] + (dayNumber - 1) != calendarRef[Calendar.DAY_OF_YEAR] + (currentDayNumber - 1)) {
            // Example: with the reference on day 100 and dayNumber 1, an item on day 99 with
            // dayNumber 2 also gives 100 and returns false. An item on day 101 returns true and
            // becomes the new reference for the next entry.
            currentDate = dstart
            currentDayNumber = dayNumber
            true
        } else {
            false
        }
    }
}
