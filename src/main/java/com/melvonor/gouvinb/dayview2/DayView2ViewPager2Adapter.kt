package com.melvonor.gouvinb.dayview2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.gouvinb.dayview2.ranges.LocalDateRange

/**
 * ViewPager2 adapter with one DayView2 page per day of [data]; [pageLayout] has a DayView2 as its
 * root, and [onClick] receives the tapped event card (its tag is the DayView2Event).
 */
class DayView2ViewPager2Adapter(
    @LayoutRes private val pageLayout: Int,
    private val onClick: (View) -> Unit,
) : RecyclerView.Adapter<DayViewViewHolder>() {

    var data: DayView2ViewPagerUi = DayView2ViewPagerUi(LocalDateRange.EMPTY, emptyList())
        private set

    fun submitData(data: DayView2ViewPagerUi) {
        this.data = data
        notifyDataSetChanged()
    }

    fun submitList(listOfRegisteredEvent: MutableList<DayView2ViewPagerDataUi>) {
        data = data.copy(listOfRegisteredEvent = listOfRegisteredEvent)
        notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemCount(): Int = data.dayCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewViewHolder {
        val dayView2 = LayoutInflater.from(parent.context).inflate(pageLayout, parent, false) as DayView2
        // ViewPager2 requires pages that fill it.
        dayView2.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return DayViewViewHolder(dayView2)
    }

    override fun onBindViewHolder(holder: DayViewViewHolder, position: Int) {
        holder.bind(data.getLocalDateAt(position), data.getEventsAt(position), onClick)
    }
}
