/*
 * Callback contract reporting the day a user clicked in a SimpleMonthView.
 */
package com.melvonor.gouvinb.calendarview2.internal.view

import java.time.LocalDate

internal interface OnDayClickListener {
    fun onDayClick(view: SimpleMonthView, day: LocalDate)
}
