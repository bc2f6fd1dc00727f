/*
 * Inflates a ViewPager2 with previous and next buttons into itself, drives the pager with a
 * DayPickerPagerAdapter, and keeps selectedDay in step with the adapter's selection. Taps come up
 * from the adapter, update selectedDay and are passed on to onDaySelectedListener. setDate and
 * setRange work downward: they move the pager to a day's month and update which buttons are
 * visible. init selects today, so there is always a selection.
 */
package com.melvonor.gouvinb.calendarview2.internal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.melvonor.gouvinb.calendarview2.R
import com.melvonor.gouvinb.calendarview2.databinding.DayPickerContentMaterialBinding
import com.melvonor.gouvinb.calendarview2.internal.adapter.DayPickerPagerAdapter
import com.melvonor.gouvinb.calendarview2.internal.view.OnDayPickerPagerAdapterSelectedListener
import java.time.LocalDate

/**
 * A pager of months with previous / next buttons; holds the selected day.
 */
internal class DayPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Attached to this FrameLayout as it is inflated.
     */
    private val binding = DayPickerContentMaterialBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Public, so CalendarView2 can set appearance fields and read the range directly.
     */
    val adapter = DayPickerPagerAdapter()

    /**
     * Never null, unlike the adapter's selection; it starts as today in the device's default zone.
     */
    var selectedDay: LocalDate = LocalDate.now()
        private set

    var onDaySelectedListener: OnDayPickerViewSelectedListener? = null

    init {
        // Marks today before the adapter is attached, so the first bind already shows the
        // selection.
        adapter.setSelectedDay(selectedDay)
        adapter.onDaySelectedListener = object : OnDayPickerPagerAdapterSelectedListener {
            override fun onDaySelected(adapter: DayPickerPagerAdapter, day: LocalDate) {
                selectedDay = day
                onDaySelectedListener?.onDaySelected(this@DayPickerView, day)
            }
        }
        binding.dayPickerViewPager.adapter = adapter
        // Swipes and button clicks both end in onPageSelected, which keeps the arrows in step with
        // the page.
        binding.dayPickerViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateButtonVisibility(position)
        })
        binding.prev.setOnClickListener {
            // INVISIBLE views receive no taps, so this button cannot be clicked on the first page.
            binding.dayPickerViewPager.setCurrentItem(binding.dayPickerViewPager.currentItem - 1, true)
        }
        binding.next.setOnClickListener {
            binding.dayPickerViewPager.setCurrentItem(binding.dayPickerViewPager.currentItem + 1, true)
        }
        // Moves to today's month within the default range; CalendarView2 later replaces that
        // range.
        setDate(selectedDay, animate = false, setSelected = true)
    }

    /**
     * Shows the month of [day]; with [setSelected] the day also becomes the selected one.
     */
    fun setDate(day: LocalDate, animate: Boolean, setSelected: Boolean) {
        if (setSelected) {
            selectedDay = day
            adapter.setSelectedDay(day)
        }
        // A day outside the range is clamped to the first or last page.
        val position = adapter.getPositionForDay(day)
        // Skips scrolling when already on the page; the button update below runs either way,
        // because onPageSelected does not fire then.
        if (position != binding.dayPickerViewPager.currentItem) {
            binding.dayPickerViewPager.setCurrentItem(position, animate)
        }
        updateButtonVisibility(position)
    }

    fun setRange(minDate: LocalDate, maxDate: LocalDate) {
        adapter.setRange(minDate, maxDate)
        // Positions move with the range: jump to the selected day's month again.
        setDate(selectedDay, animate = false, setSelected = false)
    }

    private fun updateButtonVisibility(position: Int) {
        // INVISIBLE rather than GONE keeps the space the button takes.
        binding.prev.visibility = if (position > 0) VISIBLE else INVISIBLE
        // With a single page, or with none, position 0 hides both buttons.
        binding.next.visibility = if (position < adapter.itemCount - 1) VISIBLE else INVISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a fixed height, take the height of a month page.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec else {
            val res = resources
            // Adds the month header, the weekday row and six week rows, the most one month can
            // span; for example, 48, 32 and 40 px give 48 + 32 + 6 × 40 = 320 px before padding.
            val monthPage = res.getDimensionPixelSize(R.dimen.date_picker_month_height) +
                    res.getDimensionPixelSize(R.dimen.date_picker_day_of_week_height) +
                    res.getDimensionPixelSize(R.dimen.date_picker_day_height) * 6
            // resolveSize caps the height at an AT_MOST limit and keeps it when UNSPECIFIED; the
            // result is passed on as EXACTLY.
            MeasureSpec.makeMeasureSpec(resolveSize(monthPage + paddingTop + paddingBottom, heightMeasureSpec), MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, height)
    }
}
