/*
 * Pairs one calendar date with the number of events counted for it.
 */
package com.melvonor.planning.presentation.models

import java.time.LocalDate

data class CalendarViewEventCountUi(
    val date: LocalDate,
    val count: Int,
)
