/*
 * Wraps a DayPickerView in a FrameLayout and converts between its LocalDate values and epoch
 * milliseconds. The constructor reads the styled attributes into the pager's adapter (first day of
 * week, text appearances, selector and highlight colours). It then parses the optional min and max
 * dates, applies them as the range, and relays taps from the picker to the OnDateChangeListener.
 * minDate, maxDate and calendarCellDecorator read and write the adapter, while date reads the
 * picker's selected day.
 */
package com.melvonor.gouvinb.calendarview2

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import com.melvonor.gouvinb.calendarview2.internal.view.DayPickerView
import com.melvonor.gouvinb.calendarview2.internal.view.OnDayPickerViewSelectedListener
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * A month calendar: one month grid per page, swiped or moved with the previous / next buttons.
 * Dates are given and returned as milliseconds of the start of the day in the device's zone.
 */
class CalendarView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.calendarViewStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built in code rather than inflated, and added as the only child at the end of init.
     */
    private val dayPickerView = DayPickerView(context)
    /**
     * While this is null, taps still change the selection, but nothing is notified.
     */
    private var onDateChangeListener: OnDateChangeListener? = null

    /** The selected day. */
    val date: Long
        get() = dayPickerView.selectedDay.toMillis()

    /**
     * Setting keeps the current maxDate; a minimum in a later month than the maximum leaves the
     * adapter with zero pages. Any millisecond inside a day maps to that day.
     */
    var minDate: Long
        get() = dayPickerView.adapter.minDate.toMillis()
        set(value) = dayPickerView.setRange(value.toLocalDate(), dayPickerView.adapter.maxDate)

    /**
     * Setting keeps the current minDate, and the picker then moves back to the selected day's
     * month.
     */
    var maxDate: Long
        get() = dayPickerView.adapter.maxDate.toMillis()
        set(value) = dayPickerView.setRange(dayPickerView.adapter.minDate, value.toLocalDate())

    /**
     * Assigning notifies every page, so the months already bound pick up the new decorator.
     */
    var calendarCellDecorator: CalendarCellDecorator?
        get() = dayPickerView.adapter.calendarCellDecorator
        set(value) {
            dayPickerView.adapter.calendarCellDecorator = value
        }

    init {
        // Must be recycled; the finally block does this even if reading an attribute throws.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView2, defStyleAttr, 0)
        try {
            dayPickerView.adapter.apply {
                // Calendar numbering: 1 is Sunday, 7 is Saturday.
                firstDayOfWeek = if (a.hasValue(R.styleable.CalendarView2_android_firstDayOfWeek)) {
                    // For example, 2 gives SUNDAY plus 1, which is Monday; DayOfWeek.plus wraps,
                    // so 8 would give Sunday again.
                    DayOfWeek.SUNDAY.plus(a.getInt(R.styleable.CalendarView2_android_firstDayOfWeek, 1) - 1L)
                } else {
                    // Without the attribute, the locale's convention is used, such as Monday in
                    // France and Sunday in the US.
                    WeekFields.of(Locale.getDefault()).firstDayOfWeek
                }
                // Falls back to platform styles with non-zero ids, so the adapter's zero check
                // does not skip these.
                monthTextAppearance = a.getResourceId(
                    R.styleable.CalendarView2_android_headerMonthTextAppearance,
                    R.style.TextAppearance_Material_Widget_Calendar_Month
                )
                dayOfWeekTextAppearance = a.getResourceId(
                    R.styleable.CalendarView2_android_weekDayTextAppearance,
                    R.style.TextAppearance_Material_Widget_Calendar_DayOfWeek
                )
                dayTextAppearance = a.getResourceId(
                    R.styleable.CalendarView2_android_dateTextAppearance,
                    R.style.TextAppearance_Material_Widget_Calendar_Day
                )
                // Theme colours used only when the view's own colour attributes are unset: index 0
                // for the selector, index 1 for the highlight.
                val theme = context.obtainStyledAttributes(
                    intArrayOf(android.R.attr.colorControlActivated, android.R.attr.colorControlHighlight)
                )
                // TypedArray.getColorStateList returns null for an unset attribute, which lets the
                // elvis take the theme colour.
                daySelectorColor = a.getColorStateList(R.styleable.CalendarView2_daySelectorColor)
                    ?: theme.getColorStateList(0)
                dayHighlightColor = a.getColorStateList(R.styleable.CalendarView2_dayHighlightColor)
                    ?: theme.getColorStateList(1)
                theme.recycle()
            }
            // Dates written as MM/dd/yyyy.
            val minDate = a.getString(R.styleable.CalendarView2_android_minDate).parseDate() ?: dayPickerView.adapter.minDate
            val maxDate = a.getString(R.styleable.CalendarView2_android_maxDate).parseDate() ?: dayPickerView.adapter.maxDate
            // Both bounds are set in one call, and DayPickerView.setRange then moves the pager to
            // the selected day's month.
            dayPickerView.setRange(minDate, maxDate)
        } finally {
            a.recycle()
        }
        // Relays each tap with a month from 1 to 12, taken from LocalDate.monthValue.
        dayPickerView.onDaySelectedListener = object : OnDayPickerViewSelectedListener {
            override fun onDaySelected(view: DayPickerView, day: LocalDate) {
                onDateChangeListener?.onSelectedDayChange(this@CalendarView2, day.year, day.monthValue, day.dayOfMonth)
            }
        }
        // Full width; with WRAP_CONTENT, the height comes from DayPickerView.onMeasure, which
        // sizes it to one month page.
        addView(dayPickerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Selects the day of [date] and shows its month; [center] has no effect on a month grid.
     */
    fun setDate(date: Long, animate: Boolean, center: Boolean) {
        // Always selects the day; DayPickerView.setDate then scrolls only when the day's page
        // differs from the current one.
        dayPickerView.setDate(date.toLocalDate(), animate, setSelected = true)
    }

    fun setOnDateChangeListener(listener: OnDateChangeListener?) {
        onDateChangeListener = listener
    }

    /**
     * Uses the zone at call time, so the same LocalDate can give different millis after the device
     * zone changes.
     */
    private fun LocalDate.toMillis(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Drops the time of day in the device zone, which makes it the inverse of toMillis for
     * start-of-day values.
     */
    private fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()

    /**
     * Null gives null, and a parse failure also gives null instead of throwing.
     */
    private fun String?.parseDate(): LocalDate? = try {
        this?.let { LocalDate.parse(it, DateTimeFormatter.ofPattern("MM/dd/yyyy")) }
    } catch (e: DateTimeParseException) {
        null
    }
}
