/*
 * Groups destinations under a stop name and provides a DiffUtil callback for lists of departures.
 * Content comparison goes down the nested levels. It checks the stop name, then the destination
 * count, then each destination pairwise by index through DestinationUi's own callback.
 */
package com.melvonor.transport.presentation.models

import androidx.recyclerview.widget.DiffUtil

data class DepartureUi(
    val stopName: String,
    val destinations: List<DestinationUi>
){
    companion object {
        val DIFF_UTIL: DiffUtil.ItemCallback<DepartureUi> = object : DiffUtil.ItemCallback<DepartureUi>() {
            override fun areItemsTheSame(oldItem: DepartureUi, newItem: DepartureUi): Boolean {
                // Identity is full data-class equality, so a change in any field makes DiffUtil
                // treat the item as a different one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DepartureUi,
                newItem: DepartureUi
            ): Boolean {
                // The size check comes before the loop and && stops early, so the loop never
                // indexes past the new list.
                return oldItem.stopName == newItem.stopName
                        && oldItem.destinations.size == newItem.destinations.size
                        && areDestinationsTheSame(oldItem, newItem)
            }

            private fun areDestinationsTheSame (oldItem: DepartureUi,
                                                newItem: DepartureUi): Boolean {
                for (i in oldItem.destinations.indices) {
                    if (!DestinationUi.DIFF_UTIL.areContentsTheSame(oldItem.destinations[i], newItem.destinations[i]))
                        return false
                }
                return true
            }
        }
    }
}
