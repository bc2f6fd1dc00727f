/*
 * Draws a row of dot characters on a calendar cell, one per event that day, up to a cap. For each
 * cell, decorate looks up the day in the event counts given at construction, builds a paint from
 * the day text paint, and draws the dots centred on x. Days with no entry get nothing drawn.
 */
package com.melvonor.planning.presentation.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import androidx.core.graphics.TypefaceCompat
import com.melvonor.gouvinb.calendarview2.CalendarCellDecorator
import com.melvonor.planning.presentation.models.CalendarViewEventCountUi
import java.time.LocalDate
import kotlin.math.min

class DottedCalendarCellDecorator(
    private val calendarView2Events: List<CalendarViewEventCountUi>,
    private val context: Context,
    private val maxDotCount: Int = 4
) : CalendarCellDecorator {

    override fun decorate(
        canvas: Canvas,
        dotColor: Int,
        dayTextPaint: TextPaint,
        x: Int,
        y: Int,
        currentDay: LocalDate,
    ) {
        // Ascent is negative, so this is usually negative: ascent -20 and descent 5 give -7.5, and
        // the draw y becomes y + 33.75.
        val textHeight = (dayTextPaint.descent() + dayTextPaint.ascent()) / 2

        val decoratorDot = TextPaint().apply {
            color = dotColor
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            // The dots are drawn at 1.5 times the day number's text size.
            textSize = 1.5f * dayTextPaint.textSize

            // Weight 1000 asks for the heaviest weight, not italic.
            typeface = TypefaceCompat.create(context, Typeface.DEFAULT, 1000, false)
        }

        // One dot per event of the day, drawn above the day number
        val event = calendarView2Events.find { it.date == currentDay }
        // find returns the first entry for the day, so any later duplicates for the same date are
        // ignored.
        if (event != null) {
            // A count of 6 with the default cap gives 4 bullets; take(4) keeps at most four even
            // if maxDotCount is larger, and a negative count makes padEnd throw
            // IllegalArgumentException.
            val decor = "".padEnd(min(event.count, maxDotCount), '\u2219').take(4)
            canvas.drawText(
                decor,
                x.toFloat(),
                y - (textHeight * 4.5f),
                decoratorDot
            )
        }
    }

}
