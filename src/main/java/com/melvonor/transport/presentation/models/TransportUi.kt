/*
 * Holds one departure row for display and tells RecyclerView's DiffUtil whether two rows are the
 * same item and whether their shown content is unchanged. The content check covers the
 * coordinates, every scalar field and the nested icon, and hands the icon to
 * TransportIconUi.DIFF_UTIL so its names must match in order.
 */
package com.melvonor.transport.presentation.models

import androidx.recyclerview.widget.DiffUtil

/**
 * The coordinates and delayedSeconds fields may be null; two null delays count as equal, while a
 * null and a number do not.
 */
data class TransportUi(
    val coordinates: TransportCoordinatesUi?,
    val direction: String,
    val icon: TransportIconUi,
    val stop: String,
    val delayedSeconds: Int?,
    val expectedTime: String,
    val time: String,
    val message: String,
    val realTime: Boolean
) {

    companion object {

        val DIFF_UTIL: DiffUtil.ItemCallback<TransportUi> =
            object : DiffUtil.ItemCallback<TransportUi>() {
                // DiffUtil calls areContentsTheSame only for pairs this check accepts, and those
                // already have equal data-class fields, icon and coordinates included.
                override fun areItemsTheSame(oldItem: TransportUi, newItem: TransportUi) =
                    oldItem == newItem

                // Items without coordinates only match other items without coordinates.
                override fun areContentsTheSame(oldItem: TransportUi, newItem: TransportUi) =
                    (if (oldItem.coordinates == null || newItem.coordinates == null) oldItem.coordinates == newItem.coordinates else
                            TransportCoordinatesUi.areContentsTheSame(
                                oldItem.coordinates,
                                newItem.coordinates
                            )) &&
                            oldItem.direction == newItem.direction &&
                            TransportIconUi.DIFF_UTIL.areContentsTheSame(
                                oldItem.icon,
                                newItem.icon
                            ) &&
                            oldItem.stop == newItem.stop &&
                            oldItem.delayedSeconds == newItem.delayedSeconds &&
                            oldItem.expectedTime == newItem.expectedTime &&
                            oldItem.time == newItem.time &&
                            oldItem.message == newItem.message &&
                            oldItem.realTime == newItem.realTime
            }
    }
}
