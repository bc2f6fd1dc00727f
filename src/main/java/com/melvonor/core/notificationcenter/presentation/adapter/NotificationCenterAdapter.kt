/*
 * Renders notification rows for a RecyclerView. All type-specific text, icon and tap behaviour
 * come from caller-supplied lambdas keyed by NotificationCenterTypeUi and the row's raw items
 * string. Each bind fills type, icon, title, description, date and hour. If anything inside the
 * try throws IllegalArgumentException, the row is hidden instead of being shown half-filled. The
 * two formatters are shared by every holder of one adapter.
 */
package com.melvonor.core.notificationcenter.presentation.adapter

import android.view.View
import android.view.ViewGroup
import com.melvonor.core.R
import com.melvonor.core.databinding.NotificationItemBinding
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterTypeUi
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterUi
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.TimeZone

/**
 * Every lambda except typeByType also receives item.items unchanged, so parsing that string is
 * left entirely to the caller; openByTypeWithData runs when the card is tapped.
 */
class NotificationCenterAdapter(
    private val typeByType: (NotificationCenterTypeUi) -> String,
    private val iconByType: (NotificationCenterTypeUi, String) -> Int,
    private val titleByType: (NotificationCenterTypeUi, String) -> String,
    private val descriptionByType: (NotificationCenterTypeUi, String) -> String,
    private val openByTypeWithData: (NotificationCenterTypeUi, String) -> Unit
) : BaseStaticListAdapter.SimpleItemStaticAdapter<NotificationCenterUi>(NotificationCenterUi.DIFF_UTIL) {

    /**
     * Built once per adapter rather than per bind; localized formatters take the default locale
     * when they are created.
     */
    private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
    private val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.notification_item))
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<NotificationCenterUi>(itemView) {

        private val binding = NotificationItemBinding.bind(itemView)

        override fun bind(item: NotificationCenterUi) {
            with(binding) {
                try {
                    // A null type clears all four views, so a recycled holder never keeps the
                    // previous row's text or icon.
                    item.type?.let {
                        this.notificationCenterType.text = typeByType(it)
                        this.notificationCenterTypeIcon.setImageResource(iconByType(it, item.items))
                        this.notificationCenterTitle.text = titleByType(it, item.items)
                        this.notificationCenterDescription.text = descriptionByType(it, item.items)
                    } ?: run {
                        this.notificationCenterType.text = null
                        this.notificationCenterTypeIcon.setImageDrawable(null)
                        this.notificationCenterTitle.text = null
                        this.notificationCenterDescription.text = null
                    }

                    item.date?.let {
                        // The date is read as epoch milliseconds in the device's default zone at
                        // bind time; for example, 0 in a UTC zone becomes 1970-01-01 00:00, shown
                        // as a long date plus a short time.
                        val convertDate = LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(it),
                            TimeZone.getDefault().toZoneId()
                        )
                        this.notificationCenterDate.text = convertDate.toLocalDate()
                            .format(dateFormatter)
                        this.notificationCenterHour.text = convertDate.toLocalTime()
                            .format(timeFormatter)
                    } ?: run {
                        this.notificationCenterDate.text = null
                        this.notificationCenterHour.text = null
                    }

                    // The listener is replaced on every bind and reads item.type when tapped, so a
                    // row with a null type ignores taps.
                    this.notificationCenterCard.setOnClickListener {
                        item.type?.let {
                            openByTypeWithData(it, item.items)
                        }
                    }
                    // This must be reset explicitly because a recycled holder may have been set to
                    // GONE by an earlier failed bind.
                    this.root.visibility = View.VISIBLE
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    // Only IllegalArgumentException is caught; any other exception from the
                    // lambdas or formatting propagates.
                    this.root.visibility = View.GONE
                }
            }
        }
    }
}
