/*
 * Callback reporting the day selected in a DayPickerView, passing the view along.
 */
package com.melvonor.gouvinb.calendarview2.internal.view

import java.time.LocalDate

internal interface OnDayPickerViewSelectedListener {
    fun onDaySelected(view: DayPickerView, day: LocalDate)
}
