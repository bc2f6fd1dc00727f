/*
 * Binds planning notification items into the planning detail title layout for the shared
 * notification list. onCreateViewHolderData inflates the layout. Each ViewHolder casts the generic
 * item to the planning subtype and fills in the date, time range, title, locations, teachers and
 * link icons. The way the times are shown depends on how many whole days lie between the start and
 * the end.
 */
package com.melvonor.planning.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melvonor.core.extensions.setTextOrGone
import com.melvonor.core.notification.presentation.adapter.NotificationAdapter
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.core.utils.DateUtils
import com.melvonor.planning.R
import com.melvonor.planning.databinding.PlanningDetailTitleBinding
import com.melvonor.planning.presentation.models.PlanningNotificationItemUi
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class PlanningNotificationAdapter : NotificationAdapter() {

    override fun onCreateViewHolderData(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.inflateLayout(R.layout.planning_detail_title))

    inner class ViewHolder(itemView: View) : BaseViewHolder<NotificationItemUi>(itemView) {

        private val binding = PlanningDetailTitleBinding.bind(itemView)

        override fun bind(item: NotificationItemUi) {
            // The cast throws ClassCastException if the item is any other NotificationItemUi
            // subtype, so this holder expects the list to hold only planning items.
            val planningUi = item as PlanningNotificationItemUi.PlanningItemUi
            binding.textViewPlanningDate.text = DateUtils.convertDateTimestampToMmmDLocale(planningUi.dtstart)
            // dtstart and dtend must match "yyyy-MM-dd HH:mm:ss Z" or parse throws
            // DateTimeParseException; the offset is read but LocalDateTime keeps only the local
            // fields.
            val start = LocalDateTime.parse(planningUi.dtstart, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z"))
            val end = LocalDateTime.parse(planningUi.dtend, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z"))
            // toDays truncates: start day 1 09:00 and end day 3 10:00 gives 2, which takes the
            // first branch; an end of day 3 08:00 gives 1 and falls to the short-time branch.
            val dayDiff = if (start != null && end != null) Duration.between(start, end).toDays() else null
            if (dayDiff != null && dayDiff > 1) {
                binding.textViewPlanningStartTime.text =
                    DateUtils.convertToTimeFormat(planningUi.dtstart)
                binding.textViewPlanningEndTime.text =
                    DateUtils.convertToTimeFormat(planningUi.dtend)
            } else {
                binding.textViewPlanningStartTime.text = DateUtils.convertDateTimestampToShortTime(planningUi.dtstart)
                // Only this branch sets the end view's visibility; the other branch leaves
                // whatever visibility the view already had.
                binding.textViewPlanningEndTime.isVisible = true
                binding.textViewPlanningEndTime.text = DateUtils.convertDateTimestampToShortTime(planningUi.dtend)
            }
            binding.textViewPlanningDetailTitle.text = planningUi.summary
            // joinToString keeps its default ", " separator on top of the " \n" suffix, so labels
            // A and B give "A \n, B \n", and an empty list gives "".
            binding.textViewPlanningDetailLocations.setTextOrGone(
                planningUi.locations.joinToString { "${it.label} \n" }
            )
            binding.textViewPlanningDetailTeachers.setTextOrGone(
                planningUi.teachers.joinToString { "$it \n" }
            )
            // The icon is hidden when links is null or its list is empty.
            binding.imageViewPlanningDetailLms.isGone = planningUi.links?.lms.isNullOrEmpty()
            binding.imageViewPlanningDetailLinkVisio.isGone = planningUi.links?.videconferences.isNullOrEmpty()
        }
    }
}
