/*
 * Supplies sticky date headers for the timeline list, taking one header string per list position
 * from headerDate. getHeaderId decides which positions share a header, and the bind methods draw
 * its text. Positions past the end of the list get id 0 and the String.empty text.
 */
package com.melvonor.moodle.presentation.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvonor.core.extensions.empty
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.kevinvivor.stickyheader.StickyHeaderAdapter
import com.melvonor.moodle.R
import com.melvonor.moodle.databinding.MoodleTimelineHeaderItemBinding

import java.math.BigInteger

class TimelineHeaderAdapter(
    private val headerDate: List<String>
) : StickyHeaderAdapter<TimelineHeaderAdapter.ViewHolder> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = parent.inflateLayout(R.layout.moodle_timeline_header_item)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(headerViewHolder: ViewHolder, position: Int) {
        val header = headerDate.getOrNull(position)
        headerViewHolder.bind(header ?: String.empty)
    }

    // Header id is built by concatenating the char codes of the header text
    override fun getHeaderId(position: Int): Long {
        return if (headerDate.isNotEmpty() && position < headerDate.size) {
            // Equal texts give equal ids, so rows with the same string share a header: "1A" gives
            // codes 49 and 65, digits "4965", id 4965. Past the Long range, toLong keeps only the
            // low-order 64 bits.
            val digits = buildString {
                for (c in headerDate[position].toCharArray()) {
                    append(c.code)
                }
            }
            if (digits.isEmpty()) 0L else BigInteger(digits).toLong()
        } else {
            0L
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = MoodleTimelineHeaderItemBinding.bind(itemView)

        fun bind(date: String) {
            binding.dateHeader.text = date
        }

    }
}
