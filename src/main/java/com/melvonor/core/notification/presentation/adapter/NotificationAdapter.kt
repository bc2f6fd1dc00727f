/*
 * Routes each row by kind: getItemViewType turns the item into the ordinal of TITLE or DATA,
 * onCreateViewHolder maps that ordinal back to a TitleViewHolder or to the subclass's holder, and
 * onBindViewHolder gives the item to whichever holder was made. DIFF_UTIL lets the items decide
 * identity and content themselves.
 */
package com.melvonor.core.notification.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melvonor.core.R
import com.melvonor.core.databinding.NotificationTitleItemBinding
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.notificationcenter.presentation.model.NotificationItemType
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder

/**
 * Shows the group titles itself and leaves the item rows to the module's view holder.
 */
abstract class NotificationAdapter :
    ListAdapter<NotificationItemUi, BaseViewHolder<NotificationItemUi>>(DIFF_UTIL) {

    /**
     * Called for every view type except TITLE, so the holder it returns must bind any non-title
     * row.
     */
    abstract fun onCreateViewHolderData(parent: ViewGroup): BaseViewHolder<NotificationItemUi>

    override fun getItemViewType(position: Int) =
        (if (getItem(position) is NotificationItemUi.TitleItemUi) NotificationItemType.TITLE else NotificationItemType.DATA).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NotificationItemUi> =
        if (viewType == NotificationItemType.TITLE.ordinal) {
            TitleViewHolder(parent.inflateLayout(R.layout.notification_title_item))
        } else {
            onCreateViewHolderData(parent)
        }

    override fun onBindViewHolder(holder: BaseViewHolder<NotificationItemUi>, position: Int) {
        holder.bind(getItem(position))
    }

    class TitleViewHolder(itemView: View) : BaseViewHolder<NotificationItemUi>(itemView) {
        private val binding = NotificationTitleItemBinding.bind(itemView)

        override fun bind(item: NotificationItemUi) {
            // The cast holds because getItemViewType gives TITLE only to TitleItemUi rows; binding
            // another item here would throw ClassCastException.
            binding.textView.text = (item as NotificationItemUi.TitleItemUi).title
        }
    }

    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<NotificationItemUi>() {
            // Any two TitleItemUi count as the same item, so whether a title changed is decided by
            // areContentSame, which compares the text.
            override fun areItemsTheSame(oldItem: NotificationItemUi, newItem: NotificationItemUi) = oldItem.areItemsTheSame(newItem)

            override fun areContentsTheSame(oldItem: NotificationItemUi, newItem: NotificationItemUi) = oldItem.areContentSame(newItem)
        }
    }
}
