package com.melvonor.gouvinb.dayview2

import android.view.View
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate

/**
 * One page of the day pager: a DayView2 (the page layout's root) showing one day.
 */
class DayViewViewHolder(private val dayView2: DayView2) : RecyclerView.ViewHolder(dayView2) {

    val nowLinePosition: Int
        get() = dayView2.nowLinePosition

    fun bind(date: LocalDate, events: List<DayView2Event>, onClick: (View) -> Unit) {
        dayView2.dateReference = date
        dayView2.onCellClickListener = View.OnClickListener(onClick)
        // Event cards take their width from the measured events layout, so they are placed once
        // the page has been laid out, and after its layout pass, which would drop their layout request.
        dayView2.doOnLayout {
            dayView2.post { dayView2.setEvents(events) }
        }
    }
}
