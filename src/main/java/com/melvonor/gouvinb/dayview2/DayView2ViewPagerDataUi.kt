/*
 * Pairs one reference date with the list of events shown for it.
 */
package com.melvonor.gouvinb.dayview2

import java.time.LocalDate

data class DayView2ViewPagerDataUi(
    val dateReference: LocalDate,
    val dayViewEventList: List<DayView2Event>,
)
