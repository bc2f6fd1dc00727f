/*
 * Shows planning entries as cards in a RecyclerView and answers position queries about the list.
 * Each holder styles its card from a PlanningUi: margins at container edges, faded past events, an
 * optional colour marker, a time range or multi-day label, and link icons. A tap sends one of two
 * statistics events, chosen by isDashboardFragment, and then hands the item to defineNavigation.
 * That method does nothing here and is overridden by subclasses such as PlanningListAdapter.
 */
package com.melvonor.planning.presentation.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.melvonor.core.extensions.getColorHex
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.core.utils.DateUtils
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx
import com.melvonor.planning.R
import com.melvonor.planning.databinding.PlanningListItemBinding
import com.melvonor.planning.presentation.models.PlanningUi
import com.melvonor.planning.utils.statistic.PlanningClickDetailStatSender
import com.melvonor.planning.utils.statistic.PlanningDetailsDashboardClickStatSender

open class PlanningListAdapterBase constructor(
  private val activity: FragmentActivity,
  private val isDashboardFragment: Boolean
) : BaseStaticListAdapter.SimpleItemStaticAdapter<PlanningUi>(PlanningUi.DIFF_UTIL) {

  companion object {
    private const val TAG = "PlanningListAdapter"
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanningViewHolder {
    val view = parent.inflateLayout(R.layout.planning_list_item)
    return PlanningViewHolder(view, activity)
  }

  /**
   * Returns the month and year of an item's start, or "Planning" for an empty list. Any position
   * not above zero, such as -1, falls back to the first item.
   */
  fun getDateFirstItemDate(position: Int) : String {
    return if(itemCount == 0)  "Planning"
    else if(position > 0) {
      val item = getItem(position)
      DateUtils.convertDateTimestampToMmmmYyyy(item.dtstart)
    } else
      DateUtils.convertDateTimestampToMmmmYyyy(getItem(0).dtstart)
  }

  /**
   * Items are read only when the largest of the three indices is in range; for example, first 3,
   * last 10 and now 5 need an itemCount of at least 11. Otherwise the answer is false. In range,
   * the result is whatever DateUtils.isNotToday returns for the three start dates.
   */
  fun isTodayDisplayed(first:Int, last: Int, now: Int): Boolean {
    return if (itemCount > listOf(first, last, now).max()) {
      DateUtils.isNotToday(
          getItem(now).dtstart,
          getItem(first).dtstart,
          getItem(last).dtstart
      )
    } else
      false
  }

  /**
   * Called on each card tap after the statistic is sent; the base version leaves navigation to
   * subclasses.
   */
  open fun defineNavigation(navController: NavController, item: PlanningUi) { }

  inner class PlanningViewHolder internal constructor(
    itemView: View,
    private val activity: FragmentActivity
  ) : BaseViewHolder<PlanningUi>(itemView) {
    private val binding = PlanningListItemBinding.bind(itemView)
    /**
     * The margins are read once from the inflated layout params. A holder rebound after showing a
     * first or last item can then restore its original spacing.
     */
    private val defaultTopMargin = (itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    private val defaultBottomMargin = (itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

    override fun bind(item: PlanningUi) {
      binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
        marginStart = marginStart
        // The first item in a container gets a 4dp top margin and the last item a 24dp bottom
        // margin. Otherwise the margin the view was inflated with is restored.
        topMargin = if (item.isFirstContainerItem) Dp(4).roundToPx() else defaultTopMargin
        marginEnd = marginEnd
        bottomMargin = if (item.isLast) Dp(24).roundToPx() else defaultBottomMargin
      }

      binding.title.text = item.summary
      // Past events are drawn at 55% opacity. Alpha is set on every bind so that recycled cards
      // reset.
      binding.cardView.alpha = if (item.isInThePast) 0.55f else 1.0f

      binding.color.apply {
        val color = item.color
        // A null or empty colour hides the marker instead of tinting it. Color.parseColor throws
        // if the getColorHex result is not a colour string it accepts.
        if (!color.isNullOrEmpty()) {
          backgroundTintList = ColorStateList.valueOf(Color.parseColor(color.getColorHex()))
          visibility = View.VISIBLE
        } else
          visibility = View.GONE
      }

      val lmsLabel = activity.getString(R.string.planning_lms_label)
      // Multi-day events show a label for each day: the start time on day 1, the end time on the
      // last day, and an all-day label on any day between. For example, dayDuration 3 with
      // dayNumber 2 gives the all-day label. Otherwise the card shows "start - end".
      if (item.dayDuration > 1) {
        binding.startTime.text =
          when (item.dayNumber) {
            1 -> activity.getString(R.string.planning_start_label, DateUtils.convertToTimeFormat(item.dtstart))
            item.dayDuration -> activity.getString(R.string.planning_end_label, DateUtils.convertToTimeFormat(item.dtend))
            else -> activity.getString(R.string.planning_all_day_label)
          }
      } else {
        DateUtils.convertToTimeFormat(item.dtstart)
        DateUtils.convertToTimeFormat(item.dtend)

        binding.startTime.text = "${DateUtils.convertToTimeFormat(item.dtstart)} - ${DateUtils.convertToTimeFormat(item.dtend)}"
      }

      // A null links object or an empty value hides each icon, because the safe call yields null
      // and isNullOrEmpty treats null as empty.
      binding.linkVisio.visibility = if (item.links?.videconferences.isNullOrEmpty()) View.GONE else View.VISIBLE
      binding.lms.visibility = if (item.links?.lms.isNullOrEmpty()) View.GONE else View.VISIBLE
      binding.cardView.setOnClickListener {
        if (isDashboardFragment)
          PlanningDetailsDashboardClickStatSender().send()
        else
          PlanningClickDetailStatSender().send()

        // The controller is looked up from the activity's core nav_host_fragment when the card is
        // tapped, not when it is bound.
        defineNavigation(Navigation.findNavController(activity, com.melvonor.core.R.id.nav_host_fragment), item)
      }
    }
  }
}
