/*
 * A Robolectric test of CalendarView2 in a themed activity. It sets date bounds and a selected day
 * the way its comments describe, then finds the shown SimpleMonthView for March 2024. tap sends
 * synthetic touches to a day cell's position, computed from the month view's padding and dimension
 * resources. The test checks that the listener gets a 1-based month, that date follows the tap,
 * that a later decorator runs once per day, and that a day before minDate is ignored.
 */
package com.melvonor.gouvinb

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.melvonor.core.extensions.toMillis
import com.melvonor.gouvinb.calendarview2.CalendarCellDecorator
import com.melvonor.gouvinb.calendarview2.CalendarView2
import com.melvonor.gouvinb.calendarview2.OnDateChangeListener
import com.melvonor.gouvinb.calendarview2.R
import com.melvonor.gouvinb.calendarview2.internal.view.SimpleMonthView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CalendarView2Test {

    /**
     * Collects every SimpleMonthView in the tree, including pages not on screen; callers filter by
     * isShown and month.
     */
    private fun monthViews(view: View): List<SimpleMonthView> = when (view) {
        is SimpleMonthView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { monthViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the cell of [day] in the month view, found from the grid's geometry (density 1). */
    private fun tap(monthView: SimpleMonthView, day: LocalDate) {
        val res = monthView.resources
        // Columns are counted from the default locale's first day of week, so the result matches
        // the grid only when the month view starts its weeks on that day too.
        val firstDay = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // Zero-based cell: the 1st's offset from the first weekday, plus day minus one; the +7
        // keeps the offset non-negative. March 2024 starts on a Friday (5); with Monday (1) first,
        // the offset is 4, so the 20th is cell 23, column 2, row 3.
        val cell = (day.withDayOfMonth(1).dayOfWeek.value - firstDay.value + 7) % 7 + day.dayOfMonth - 1
        // Each of the seven columns shares the width inside the horizontal padding.
        val cellWidth = (monthView.width - monthView.paddingLeft - monthView.paddingRight) / 7f
        val x = monthView.paddingLeft + cellWidth * (cell % 7 + 0.5f)
        // Skips the month header and the day-of-week row, then adds half a day row to hit the
        // middle of the cell's row.
        val y = monthView.paddingTop + res.getDimension(R.dimen.date_picker_month_height) +
                res.getDimension(R.dimen.date_picker_day_of_week_height) +
                res.getDimension(R.dimen.date_picker_day_height) * (cell / 7 + 0.5f)
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap.
        monthView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        monthView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun showsTheMonthOfTheDateAndReportsATappedDayWithA1BasedMonth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set before CalendarView2 is built with this activity as context, so the view resolves
        // its attributes from the Material theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val calendarView2 = CalendarView2(activity)
        activity.setContentView(calendarView2)
        val reported = mutableListOf<Triple<Int, Int, Int>>()
        calendarView2.setOnDateChangeListener(object : OnDateChangeListener {
            // month arrives 1-based: tapping March 20 reports 3.
            override fun onSelectedDayChange(view: CalendarView2, year: Int, month: Int, dayOfMonth: Int) {
                reported += Triple(year, month, dayOfMonth)
            }
        })
        // As the planning calendar sets it: bounds from the events, then the selected day.
        calendarView2.minDate = LocalDate.of(2024, 1, 1).toMillis()
        calendarView2.maxDate = LocalDate.of(2024, 12, 31).toMillis()
        // minDate is set again after maxDate; the later value, March 10, is the bound that the
        // last tap hits.
        calendarView2.minDate = LocalDate.of(2024, 3, 10).toMillis()
        calendarView2.setDate(LocalDate.of(2024, 3, 15).toMillis(), true, true)
        // Lets the posted work run, so the month view for the selected date is laid out and shown.
        shadowOf(Looper.getMainLooper()).idle()

        // single fails unless exactly one shown month view holds March 2024.
        val march = monthViews(calendarView2).single { it.isShown && it.month == YearMonth.of(2024, 3) }
        assertEquals(LocalDate.of(2024, 3, 15).toMillis(), calendarView2.date)

        tap(march, LocalDate.of(2024, 3, 20))
        assertEquals(listOf(Triple(2024, 3, 20)), reported)
        assertEquals(LocalDate.of(2024, 3, 20).toMillis(), calendarView2.date)

        // A decorator set later (as the planning dots are) draws on every day of the shown month.
        val decorated = mutableListOf<LocalDate>()
        // The decorator is set after the month is already shown; the looper is idled and the view
        // drawn by hand so decorate runs.
        calendarView2.calendarCellDecorator = object : CalendarCellDecorator {
            override fun decorate(canvas: Canvas, dotColor: Int, dayTextPaint: TextPaint, x: Int, y: Int, currentDay: LocalDate) {
                decorated += currentDay
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        march.draw(Canvas(Bitmap.createBitmap(march.width, march.height, Bitmap.Config.ARGB_8888)))
        // One call per day, in order, including the days before minDate.
        assertEquals((1..31).map { LocalDate.of(2024, 3, it) }, decorated)

        // A day before minDate is not selectable.
        tap(march, LocalDate.of(2024, 3, 5))
        // The tap on the 5th adds no report.
        assertEquals(1, reported.size)
        assertEquals(LocalDate.of(2024, 3, 20).toMillis(), calendarView2.date)
    }
}
