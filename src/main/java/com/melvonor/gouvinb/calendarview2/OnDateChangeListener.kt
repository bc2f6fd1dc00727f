package com.melvonor.gouvinb.calendarview2

/**
 * Notified when the user taps a day of a [CalendarView2].
 */
interface OnDateChangeListener {
    /**
     * @param month The month, 1 (January) to 12.
     */
    fun onSelectedDayChange(view: CalendarView2, year: Int, month: Int, dayOfMonth: Int)
}
