package com.melvonor.gouvinb.calendarview2

import android.graphics.Canvas
import android.text.TextPaint
import java.time.LocalDate

/**
 * Draws extra marks in a day cell of the month grid, after the day number.
 */
interface CalendarCellDecorator {
    /**
     * @param dotColor The colour of the day number.
     * @param dayTextPaint The paint the day number was drawn with.
     * @param x The horizontal centre of the day number.
     * @param y The baseline of the day number.
     */
    fun decorate(canvas: Canvas, dotColor: Int, dayTextPaint: TextPaint, x: Int, y: Int, currentDay: LocalDate)
}
