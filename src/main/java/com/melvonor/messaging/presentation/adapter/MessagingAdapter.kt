package com.melvonor.messaging.presentation.adapter

import android.view.View
import android.view.ViewGroup
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.core.utils.DateTimeFormatterUtils
import com.melvonor.messaging.R
import com.melvonor.messaging.databinding.MessagingListItemBinding
import com.melvonor.messaging.presentation.dialog.Consts
import com.melvonor.messaging.presentation.dialog.MessagingDialogCreator
import com.melvonor.messaging.presentation.dialog.MessagingDialogListener
import com.melvonor.messaging.presentation.dialog.MessagingNotificationUiConfig
import com.melvonor.messaging.presentation.model.MessagingUi
import com.melvonor.messaging.presentation.utils.statistic.MessagingOpenStatSender
import java.time.ZonedDateTime

/**
 * Adapter for message rows. When isFromDashboard is true, the read/answered check is skipped, so
 * rows keep the unread styling.
 */
class MessagingAdapter(private val listener: MessagingDialogListener, private val isFromDashboard: Boolean = false) :
    BaseStaticListAdapter.SimpleItemStaticAdapter<MessagingUi>(MessagingUi.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.messaging_list_item))
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<MessagingUi>(itemView) {
        private val binding = MessagingListItemBinding.bind(itemView)

        override fun bind(item: MessagingUi) {
            binding.apply {
                icon.setImageResource(
                    MessagingNotificationUiConfig.getDrawable(item.type)
                )
                // An empty payload leaves the title text untouched.
                item.payload.firstOrNull()?.let {
                    title.setText(it.title)
                }

                // Messages received today show only the time, older ones the date
                dateTime.text = if (item.dateTimeReceived.toLocalDate() == ZonedDateTime.now().toLocalDate()) {
                    DateTimeFormatterUtils.convertDateTimestampToTimeFormat(item.dateTimeReceived, false)
                } else {
                    DateTimeFormatterUtils.convertLocalDateTimeToSmallDate(item.dateTimeReceived)
                }

                root.setOnClickListener {
                    onMessagingClick(item)
                }

                // Simple messages count as done once read; the other types count as done only once
                // answered.
                if (!isFromDashboard &&
                    (if (item.type == Consts.SIMPLE_MESSAGE) item.read else item.answered)
                ) {
                    title.setTextAppearance(R.style.TextAppearance_ProjectTheme_BodyLarge)
                    dateTime.setTextAppearance(R.style.TextAppearance_ProjectTheme_BodyMedium)
                    readIndicator.visibility = View.GONE
                }
            }
        }

        private fun onMessagingClick(messagingUi: MessagingUi) {
            // The dialog is built before the open stat is sent, so an unknown type throws from
            // createDialog and no stat is sent.
            MessagingDialogCreator.createDialog(itemView.context, messagingUi, listener).apply {
                MessagingOpenStatSender().send(itemView.context)
                setOnDismissListener {
                    listener.onDismiss()
                }
                show()
            }
        }
    }
}
