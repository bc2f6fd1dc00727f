/*
 * Holds the transports listed under a stop name, along with a DiffUtil callback that compares
 * them. Contents match when the stop name, the list length and every transport at the same index
 * all match by TransportUi's callback. A reordered list therefore counts as changed.
 */
package com.melvonor.transport.presentation.models

import androidx.recyclerview.widget.DiffUtil

data class DestinationUi(
    val stopName: String,
    val destinationsList: List<TransportUi>
) {
    companion object {
        val DIFF_UTIL: DiffUtil.ItemCallback<DestinationUi> = object : DiffUtil.ItemCallback<DestinationUi>() {
            override fun areItemsTheSame(oldItem: DestinationUi, newItem: DestinationUi): Boolean {
                // Items are the same only when they are equal in every field, including the whole
                // transport list.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DestinationUi,
                newItem: DestinationUi
            ): Boolean {
                // Length is compared first so the index loop stays within the new list; for
                // example, lists of 3 and 2 transports return false before any element is read.
                return oldItem.stopName == newItem.stopName &&
                        oldItem.destinationsList.size == newItem.destinationsList.size &&
                        areDestinationsListTheSame(oldItem, newItem)
            }

            private fun areDestinationsListTheSame(oldItem: DestinationUi,
                                                   newItem: DestinationUi): Boolean {
                for (i in oldItem.destinationsList.indices) {
                    if (!TransportUi.DIFF_UTIL.areContentsTheSame(oldItem.destinationsList[i], newItem.destinationsList[i]))
                        return false
                }
                return true
            }

        }
    }
}
