/*
 * Supplies the sticky day headers of the planning list from three parallel lists read at the same
 * index: a date string, a weekday text and a flag marking the current day. The sticky-header
 * library creates holders, binds them by position and calls getHeaderId to tell headers apart, so
 * positions that yield the same date and text produce the same id.
 */
package com.melvonor.planning.presentation.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.kevinvivor.stickyheader.StickyHeaderAdapter
import com.melvonor.planning.R
import com.melvonor.planning.databinding.PlanningListHeaderBinding
import com.google.android.material.color.MaterialColors

import java.math.BigInteger

class HeaderAdapter(
  private val headerDate: List<String>,
  private val headerText: List<String>,
  private val currentDay : List<Boolean>
) : StickyHeaderAdapter<HeaderAdapter.HeaderHolder> {
  class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: PlanningListHeaderBinding = PlanningListHeaderBinding.bind(itemView)
  }

  override fun onCreateViewHolder(parent: ViewGroup): HeaderHolder {
    val view = parent.inflateLayout(R.layout.planning_list_header)
    return HeaderHolder(view)
  }

  override fun onBindViewHolder(headerViewHolder: HeaderHolder, position: Int) {
    // Positions past the end of currentDay leave the holder unchanged; the other two lists are
    // read at the same index.
    if (currentDay.size > position) {
      val binding = headerViewHolder.binding
      // The current day gets a card filled with the theme's secondary colour and on-secondary
      // text; other days get a transparent card and on-surface text. Both branches set all three
      // views, so a recycled holder never keeps the other style.
      if (currentDay[position]) {
        binding.dateContainer.setCardBackgroundColor(
          ColorStateList.valueOf(
            MaterialColors.getColor(
              binding.root.context,
              com.google.android.material.R.attr.colorSecondary,
              "colorSecondary"
            )
          )
        )
        binding.dayNumber.setTextColor(
          MaterialColors.getColor(
            binding.root.context,
            com.google.android.material.R.attr.colorOnSecondary,
            "colorOnSecondary"
          )
        )
        binding.dayWeek.setTextColor(
          MaterialColors.getColor(
            binding.root.context,
            com.google.android.material.R.attr.colorOnSecondary,
            "colorOnSecondary"
          )
        )
      } else {
        binding.dateContainer.setCardBackgroundColor(Color.TRANSPARENT)
        binding.dayNumber.setTextColor(
          MaterialColors.getColor(
            binding.root.context,
            com.google.android.material.R.attr.colorOnSurface,
            "colorOnSurface"
          )
        )
        binding.dayWeek.setTextColor(
          MaterialColors.getColor(
            binding.root.context,
            com.google.android.material.R.attr.colorOnSurface,
            "colorOnSurface"
          )
        )
      }
      binding.dayNumber.text = headerDate[position]
      binding.dayWeek.text = headerText[position]
    }
  }

  // builds a numeric id from the character codes of the header date and text
  override fun getHeaderId(position: Int): Long {
    return if (headerDate.isNotEmpty() && position < headerDate.size) {
      // Each character is replaced by its decimal code and the digits are joined. For example,
      // "12" + "Mon" gives 49, 50, 77, 111 and 110, which join to 49507711110. BigInteger parses
      // digit strings longer than a Long can hold, and toLong then keeps only the low 64 bits.
      val text = headerDate[position] + headerText[position]
      val sb = StringBuilder()
      for (i in text.toCharArray()) {
        sb.append(i.code)
      }
      BigInteger(sb.toString()).toLong()
    } else {
      // Empty data or an out-of-range position maps to id 0.
      0
    }
  }
}
