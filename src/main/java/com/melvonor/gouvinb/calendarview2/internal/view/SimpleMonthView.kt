/*
 * Draws a single month on the canvas and turns touches into day taps. `setMonthParams` and the
 * appearance and colour setters store state and invalidate. `onMeasure` asks for room for a title
 * band, a week-day band and six week rows. `onSizeChanged` scales those heights to the height the
 * view actually got and splits the width into seven columns. `onDraw` and `getDayAtLocation` both
 * place cells with `dayOffset` and the same right-to-left column mirroring, so the two must change
 * together. Touches set `highlightedDay` while the finger is down, and releasing over an enabled
 * day reports it to `onDayClickListener`.
 */
package com.melvonor.gouvinb.calendarview2.internal.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.melvonor.gouvinb.calendarview2.CalendarCellDecorator
import com.melvonor.gouvinb.calendarview2.R
import com.melvonor.gouvinb.calendarview2.util.StateUtils
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * Draws one month: its title, the week day labels and a grid of up to six weeks of days. A tap on
 * an enabled day goes to [onDayClickListener].
 */
internal class SimpleMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val DAYS_IN_WEEK = 7
        /**
         * Six rows always suffice: a 31-day month whose 1st falls in the last column has offset 6,
         * so it fills 6 + 31 = 37 cells, which fit in 6 × 7 = 42.
         */
        private const val MAX_WEEKS_IN_MONTH = 6
    }

    private val monthPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dayOfWeekPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dayPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    /**
     * Colour of a fresh `TextPaint`, read before any appearance is applied; day numbers use it
     * when no text colour list was given.
     */
    private val dayDefaultColor = dayPaint.color
    private val daySelectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val dayHighlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Kept as a whole list so `onDraw` can pick a colour per day state (activated, enabled or
     * neither); it is only replaced when an appearance carries a text colour.
     */
    private var dayTextColor: ColorStateList? = null

    private val desiredMonthHeight = resources.getDimensionPixelSize(R.dimen.date_picker_month_height)
    private val desiredDayOfWeekHeight = resources.getDimensionPixelSize(R.dimen.date_picker_day_of_week_height)
    private val desiredDayHeight = resources.getDimensionPixelSize(R.dimen.date_picker_day_height)
    private val desiredCellWidth = resources.getDimensionPixelSize(R.dimen.date_picker_day_width)
    private val daySelectorRadius = resources.getDimensionPixelSize(R.dimen.date_picker_day_selector_radius)

    /**
     * Sizes actually used for drawing and hit-testing; they start at the desired values and are
     * recomputed in `onSizeChanged`.
     */
    private var monthHeight = desiredMonthHeight
    private var dayOfWeekHeight = desiredDayOfWeekHeight
    private var dayHeight = desiredDayHeight
    private var cellWidth = desiredCellWidth

    /**
     * Read on each access, so labels follow the current configuration's first locale.
     */
    private val locale: Locale get() = resources.configuration.locales[0]

    var month: YearMonth = YearMonth.now()
        private set
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    /**
     * Until `setMonthParams` is called, every date counts as enabled.
     */
    private var enabledDays: ClosedRange<LocalDate> = LocalDate.MIN..LocalDate.MAX
    private var activatedDay: LocalDate? = null
    /**
     * Set only by touch handling and cleared on release or cancel; drawn only when the day is also
     * enabled and not activated.
     */
    private var highlightedDay: LocalDate? = null

    var onDayClickListener: OnDayClickListener? = null
    var calendarCellDecorator: CalendarCellDecorator? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Default sizes when no text appearance is given.
        monthPaint.textSize = resources.getDimension(R.dimen.date_picker_month_text_size)
        dayOfWeekPaint.textSize = resources.getDimension(R.dimen.date_picker_day_of_week_text_size)
        dayPaint.textSize = resources.getDimension(R.dimen.date_picker_day_text_size)
    }

    fun setMonthParams(
        month: YearMonth,
        firstDayOfWeek: DayOfWeek,
        enabledDays: ClosedRange<LocalDate>,
        activatedDay: LocalDate?
    ) {
        this.month = month
        this.firstDayOfWeek = firstDayOfWeek
        this.enabledDays = enabledDays
        this.activatedDay = activatedDay
        // `highlightedDay` is left as it is; only the given fields change.
        invalidate()
    }

    fun setMonthTextAppearance(resId: Int) {
        applyTextAppearance(monthPaint, resId)
        invalidate()
    }

    fun setDayOfWeekTextAppearance(resId: Int) {
        applyTextAppearance(dayOfWeekPaint, resId)
        invalidate()
    }

    fun setDayTextAppearance(resId: Int) {
        // The stored list is replaced only when the style has a text colour, so a style without
        // one keeps the previous list.
        applyTextAppearance(dayPaint, resId)?.also { dayTextColor = it }
        invalidate()
    }

    fun setDaySelectorColor(color: ColorStateList) {
        // The selector is one flat colour: the list's activated colour, or its default colour when
        // it has none for that state. Today's number also uses it.
        daySelectorPaint.color = color.getColorForState(StateUtils.STATE_ACTIVATED, color.defaultColor)
        invalidate()
    }

    fun setDayHighlightColor(color: ColorStateList) {
        // The highlight uses the list's pressed colour, falling back to its default colour.
        dayHighlightPaint.color = color.getColorForState(StateUtils.STATE_PRESSED, color.defaultColor)
        invalidate()
    }

    /**
     * Sets the paint's size and colour from a text appearance style; returns its colour list.
     */
    private fun applyTextAppearance(paint: TextPaint, resId: Int): ColorStateList? {
        // obtainStyledAttributes needs the attributes in ascending id order: textSize, textColor.
        val a = context.obtainStyledAttributes(resId, intArrayOf(android.R.attr.textSize, android.R.attr.textColor))
        try {
            // Index 0 is `textSize`; the paint keeps its current size when the style has none.
            paint.textSize = a.getDimension(0, paint.textSize)
            // Index 1 is `textColor`; the paint takes its default colour, and null is returned
            // when the style has none.
            return a.getColorStateList(1)?.also { paint.color = it.defaultColor }
        } finally {
            // Recycled in `finally` so the typed array is released even if reading throws.
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, with day rows of 40 px, a week-day band of 20 px, a title of 50 px and no
        // padding, the view asks for 40 × 6 + 20 + 50 = 310 px.
        val preferredHeight = desiredDayHeight * MAX_WEEKS_IN_MONTH + desiredDayOfWeekHeight +
                desiredMonthHeight + paddingTop + paddingBottom
        val preferredWidth = desiredCellWidth * DAYS_IN_WEEK + paddingStart + paddingEnd
        // `resolveSize` keeps the preferred size unless the parent imposes an exact size or a
        // smaller maximum.
        setMeasuredDimension(
            resolveSize(preferredWidth, widthMeasureSpec),
            resolveSize(preferredHeight, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Rows are scaled to the height the view got; columns share its width.
        val paddedHeight = h - paddingTop - paddingBottom
        val preferredHeight = desiredDayHeight * MAX_WEEKS_IN_MONTH + desiredDayOfWeekHeight + desiredMonthHeight
        // If the view got 155 px of padded height against a preferred 310 px, the scale is 0.5 and
        // every band is halved (title 25 px, day rows 20 px).
        val scale = paddedHeight / preferredHeight.toFloat()
        monthHeight = (desiredMonthHeight * scale).toInt()
        dayOfWeekHeight = (desiredDayOfWeekHeight * scale).toInt()
        dayHeight = (desiredDayHeight * scale).toInt()
        // Integer division drops the remainder, so up to six pixels stay unused beside the grid.
        cellWidth = (w - paddingLeft - paddingRight) / DAYS_IN_WEEK
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = paddingLeft + cellWidth * DAYS_IN_WEEK / 2f
        val title = month.format(DateTimeFormatter.ofPattern("LLLL yyyy", locale))
        // The baseline is placed so the text's visual middle sits in the band: with a band of 50,
        // ascent −20 and descent 5, the baseline is at (50 + 20 − 5) / 2 = 32.5.
        canvas.drawText(title, centerX, paddingTop + (monthHeight - monthPaint.ascent() - monthPaint.descent()) / 2f, monthPaint)

        val dayOfWeekY = paddingTop + monthHeight + (dayOfWeekHeight - dayOfWeekPaint.ascent() - dayOfWeekPaint.descent()) / 2f
        for (column in 0 until DAYS_IN_WEEK) {
            // `DayOfWeek.plus` wraps around the week, so with Sunday first, column 1 is Monday and
            // column 6 is Saturday.
            val label = firstDayOfWeek.plus(column.toLong()).getDisplayName(TextStyle.NARROW, locale)
            canvas.drawText(label, columnCenter(column).toFloat(), dayOfWeekY, dayOfWeekPaint)
        }

        // Half the sum of ascent (negative) and descent; subtracting it from a row centre gives a
        // baseline that centres the digits vertically.
        val halfLineHeight = (dayPaint.ascent() + dayPaint.descent()) / 2f
        for (dayOfMonth in 1..month.lengthOfMonth()) {
            val day = month.atDay(dayOfMonth)
            // Cell index across the grid: with Monday first and a month starting on Wednesday, the
            // offset is 2, so day 10 lands in cell 11, which is column 4 of row 1.
            val cell = dayOffset() + dayOfMonth - 1
            val x = columnCenter(cell % DAYS_IN_WEEK)
            val rowCenter = paddingTop + monthHeight + dayOfWeekHeight + dayHeight * (cell / DAYS_IN_WEEK) + dayHeight / 2
            val isEnabled = day in enabledDays
            val isActivated = day == activatedDay
            // The activated day always gets the selector circle; the highlight circle is drawn
            // only for an enabled day that is not activated.
            if (isActivated) {
                canvas.drawCircle(x.toFloat(), rowCenter.toFloat(), daySelectorRadius.toFloat(), daySelectorPaint)
            } else if (day == highlightedDay && isEnabled) {
                canvas.drawCircle(x.toFloat(), rowCenter.toFloat(), daySelectorRadius.toFloat(), dayHighlightPaint)
            }
            // A disabled, unselected day gets the empty state set, so the list's base colour
            // applies.
            val stateSet = when {
                isActivated -> StateUtils.STATE_ACTIVATED
                isEnabled -> StateUtils.STATE_ENABLED
                else -> intArrayOf()
            }
            // Today, when not selected, takes the selector colour.
            dayPaint.color = if (day == LocalDate.now() && !isActivated) {
                daySelectorPaint.color
            } else {
                // Without a colour list, every non-today day uses the paint's original colour.
                dayTextColor?.getColorForState(stateSet, dayTextColor!!.defaultColor) ?: dayDefaultColor
            }
            val y = (rowCenter - halfLineHeight).toInt()
            canvas.drawText(dayOfMonth.toString(), x.toFloat(), y.toFloat(), dayPaint)
            // The decorator receives the colour just chosen, the cell's centre x and the text
            // baseline y.
            calendarCellDecorator?.decorate(canvas, dayPaint.color, dayPaint, x, y, day)
        }
    }

    /** Number of cells before the 1st of the month in the first row. */
    private fun dayOffset(): Int = (month.atDay(1).dayOfWeek.value - firstDayOfWeek.value + DAYS_IN_WEEK) % DAYS_IN_WEEK

    private fun columnCenter(column: Int): Int {
        // In right-to-left layouts, column 0 is drawn at the right edge.
        val rtlColumn = if (layoutDirection == LAYOUT_DIRECTION_RTL) DAYS_IN_WEEK - 1 - column else column
        return paddingLeft + cellWidth * rtlColumn + cellWidth / 2
    }

    /**
     * The day of this month under the given point, or null outside the day grid.
     */
    private fun getDayAtLocation(x: Int, y: Int): LocalDate? {
        val paddedX = x - paddingLeft
        // Y measured from the top of the day grid, below the title and week-day bands.
        val paddedY = y - paddingTop - monthHeight - dayOfWeekHeight
        // Points left of, right of or above the grid miss. The zero-size checks keep the divisions
        // below from dividing by zero.
        if (paddedX < 0 || paddedX >= cellWidth * DAYS_IN_WEEK || paddedY < 0 || dayHeight <= 0 || cellWidth <= 0) {
            return null
        }
        // Mirrors the column exactly as `columnCenter` does, so hit-testing matches what is drawn.
        val column = (paddedX / cellWidth).let { if (layoutDirection == LAYOUT_DIRECTION_RTL) DAYS_IN_WEEK - 1 - it else it }
        // This inverts the cell index used in `onDraw`: row 1, column 4 with offset 2 gives 1 × 7
        // + 4 − 2 + 1 = 10.
        val dayOfMonth = (paddedY / dayHeight) * DAYS_IN_WEEK + column - dayOffset() + 1
        // Blank cells before the 1st, after the last day, and any point below the last row all
        // give null.
        return if (dayOfMonth in 1..month.lengthOfMonth()) month.atDay(dayOfMonth) else null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Adding 0.5 before truncating rounds non-negative coordinates to the nearest pixel.
        val day = getDayAtLocation((event.x + 0.5f).toInt(), (event.y + 0.5f).toInt())
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // The view is redrawn only when the day under the finger changes, not on every
                // move.
                if (highlightedDay != day) {
                    highlightedDay = day
                    invalidate()
                }
                // A touch outside the days is not ours.
                if (event.action == MotionEvent.ACTION_DOWN && day == null) return false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The day is found again at the release point, so sliding onto another enabled day
                // and lifting there clicks that day. A cancel only clears the highlight.
                if (event.action == MotionEvent.ACTION_UP && day != null && day in enabledDays) {
                    playSoundEffect(android.view.SoundEffectConstants.CLICK)
                    onDayClickListener?.onDayClick(this, day)
                }
                highlightedDay = null
                invalidate()
            }
        }
        // After an accepted down, the remaining events of the gesture keep arriving here.
        return true
    }
}
