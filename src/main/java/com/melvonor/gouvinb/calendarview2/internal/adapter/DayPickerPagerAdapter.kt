/*
 * Feeds DayPickerView's ViewPager2 with one SimpleMonthView per month, converting between page
 * positions and months by counting months from minDate. DayPickerView sets the range and the
 * selection, while CalendarView2 fills the appearance fields. Each bind copies the current
 * appearance, decorator, range and selection into the month view. A tap on a day goes through
 * onDayClickListener, which selects the day and then tells onDaySelectedListener.
 */
package com.melvonor.gouvinb.calendarview2.internal.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.gouvinb.calendarview2.CalendarCellDecorator
import com.melvonor.gouvinb.calendarview2.databinding.DatePickerMonthItemMaterialBinding
import com.melvonor.gouvinb.calendarview2.internal.view.OnDayClickListener
import com.melvonor.gouvinb.calendarview2.internal.view.OnDayPickerPagerAdapterSelectedListener
import com.melvonor.gouvinb.calendarview2.internal.view.SimpleMonthView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * One page per month from the month of [minDate] to the month of [maxDate].
 */
internal class DayPickerPagerAdapter : RecyclerView.Adapter<DayPickerPagerAdapter.ViewHolder>() {

    class ViewHolder(val binding: DatePickerMonthItemMaterialBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The default bounds span January 1900 to December 2100, which is 2411 months apart, so 2412
     * pages; only setRange changes them.
     */
    var minDate: LocalDate = LocalDate.of(1900, 1, 1)
        private set
    var maxDate: LocalDate = LocalDate.of(2100, 12, 31)
        private set
    /**
     * Null when nothing is selected, and passed to the month view as it is.
     */
    var selectedDay: LocalDate? = null
        private set

    /**
     * These appearance fields notify nothing when set, so they take effect only on the next bind
     * of each page.
     */
    var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    /**
     * Zero means the month view keeps its own appearance.
     */
    var monthTextAppearance = 0
    var dayOfWeekTextAppearance = 0
    var dayTextAppearance = 0
    var daySelectorColor: ColorStateList? = null
    var dayHighlightColor: ColorStateList? = null
    var calendarCellDecorator: CalendarCellDecorator? = null
        set(value) {
            field = value
            // Rebinds every page, so the visible months get the new decorator through
            // onBindViewHolder.
            notifyItemRangeChanged(0, itemCount, value)
        }

    var onDaySelectedListener: OnDayPickerPagerAdapterSelectedListener? = null

    /**
     * One listener is shared by every month view this adapter creates.
     */
    private val onDayClickListener = object : OnDayClickListener {
        override fun onDayClick(view: SimpleMonthView, day: LocalDate) {
            setSelectedDay(day)
            onDaySelectedListener?.onDaySelected(this@DayPickerPagerAdapter, day)
        }
    }

    fun setRange(minDate: LocalDate, maxDate: LocalDate) {
        this.minDate = minDate
        this.maxDate = maxDate
        // The page count and every position can change, so the whole data set is reset.
        notifyDataSetChanged()
    }

    fun setSelectedDay(day: LocalDate?) {
        // The old page is found before the selection changes, so it can be redrawn without its
        // highlight.
        val oldPosition = selectedDay?.let { getPositionForDay(it) }
        selectedDay = day
        // A payload redraws the month in place, without a change animation.
        oldPosition?.also { notifyItemChanged(it, day) }
        // Skipped when the new day is on the same page, which was already notified; moving from
        // the 3rd to the 20th of one month notifies only one page.
        day?.let { getPositionForDay(it) }?.takeIf { it != oldPosition }?.also { notifyItemChanged(it, day) }
    }

    /** The page of the day's month, kept within the pages. */
    fun getPositionForDay(day: LocalDate): Int =
        ChronoUnit.MONTHS.between(YearMonth.from(minDate), YearMonth.from(day)).toInt().coerceIn(0, maxOf(0, itemCount - 1))

    /**
     * Inverse of getPositionForDay for positions 0 to itemCount minus 1; for example, with minDate
     * in January, position 13 gives February of the following year.
     */
    fun getMonthForPosition(position: Int): YearMonth = YearMonth.from(minDate).plusMonths(position.toLong())

    /**
     * Counts months inclusively: March to May of one year gives 2 + 1 = 3 pages, and a maximum
     * month before the minimum month gives 0.
     */
    override fun getItemCount(): Int =
        maxOf(0, ChronoUnit.MONTHS.between(YearMonth.from(minDate), YearMonth.from(maxDate)).toInt() + 1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DatePickerMonthItemMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The layout params are set in code so the month view fills the page.
        binding.monthView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.monthView.onDayClickListener = onDayClickListener
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.monthView.apply {
            // Zero is skipped, so the month view keeps its default; see the fields above.
            if (monthTextAppearance != 0) setMonthTextAppearance(monthTextAppearance)
            if (dayOfWeekTextAppearance != 0) setDayOfWeekTextAppearance(dayOfWeekTextAppearance)
            if (dayTextAppearance != 0) setDayTextAppearance(dayTextAppearance)
            daySelectorColor?.also { setDaySelectorColor(it) }
            dayHighlightColor?.also { setDayHighlightColor(it) }
            calendarCellDecorator = this@DayPickerPagerAdapter.calendarCellDecorator
            // The range is inclusive at both ends, so minDate and maxDate both fall inside it.
            setMonthParams(getMonthForPosition(position), firstDayOfWeek, minDate..maxDate, selectedDay)
        }
    }
}
