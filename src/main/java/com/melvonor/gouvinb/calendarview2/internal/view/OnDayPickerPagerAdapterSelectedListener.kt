package com.melvonor.gouvinb.calendarview2.internal.view

import com.melvonor.gouvinb.calendarview2.internal.adapter.DayPickerPagerAdapter

import java.time.LocalDate

/**
 * Callback for day selections reported by a DayPickerPagerAdapter, which is passed along with the
 * day.
 */
internal interface OnDayPickerPagerAdapterSelectedListener {
    /**
     * Called when a date in the view has been selected.
     *
     * @param adapter The adapter associated with this listener.
     * @param day     The day that was selected.
     */
    fun onDaySelected(adapter: DayPickerPagerAdapter, day: LocalDate)
}
