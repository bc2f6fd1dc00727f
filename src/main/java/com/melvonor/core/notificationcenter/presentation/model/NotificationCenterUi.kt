/*
 * Holds the UI model of one notification row together with the DiffUtil callback that
 * NotificationCenterAdapter hands to its base list adapter.
 */
package com.melvonor.core.notificationcenter.presentation.model

import androidx.recyclerview.widget.DiffUtil

/**
 * items is an opaque string passed through untouched to the adapter's per-type lambdas.
 */
data class NotificationCenterUi(
    val id: Int,
    val type: NotificationCenterTypeUi?,
    val items: String,
    val date: Long?,
    val isSeen: Boolean?
) {
    companion object {
        val DIFF_UTIL: DiffUtil.ItemCallback<NotificationCenterUi> =
            object : DiffUtil.ItemCallback<NotificationCenterUi>() {

                override fun areItemsTheSame(
                    oldItem: NotificationCenterUi,
                    newItem: NotificationCenterUi
                ): Boolean {
                    // Identity rests on id alone, so the same id with new fields counts as a
                    // changed row rather than a removal plus an insertion.
                    return oldItem.id == newItem.id
                }

                // Type, date, items and isSeen are compared, so a change in any of them rebinds
                // the row.
                override fun areContentsTheSame(
                    oldItem: NotificationCenterUi,
                    newItem: NotificationCenterUi
                ): Boolean {
                    return oldItem.type == newItem.type &&
                            oldItem.date == newItem.date &&
                            oldItem.items == newItem.items &&
                            oldItem.isSeen == newItem.isSeen
                }
            }
    }
}
