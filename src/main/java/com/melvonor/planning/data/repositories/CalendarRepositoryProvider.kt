/*
 * Lazily creates one shared PlanningCalendarRepositoryImpl the first time
 * planningCalendarRepository is read.
 */
package com.melvonor.planning.data.repositories

import com.melvonor.core.domain.boundaries.CalendarRepository

object CalendarRepositoryProvider {
    val planningCalendarRepository: CalendarRepository by lazy { PlanningCalendarRepositoryImpl() }
}
