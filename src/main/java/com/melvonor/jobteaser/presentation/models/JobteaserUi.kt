/*
 * Holds one jobteaser entry as shown in the UI, with every field except the title nullable. It
 * also supplies a DiffUtil callback, so list adapters can work out which rows changed between two
 * lists of these entries.
 */
package com.melvonor.jobteaser.presentation.models

import androidx.recyclerview.widget.DiffUtil

data class JobteaserUi(
    val title: String,
    val company: String?,
    val logo: String?,
    val type: String?,
    val position: String?,
    val location: String?,
    val deadline: String?,
    val link: String?
) {
    companion object {
        /**
         * Both checks rely on the equality that the data class generates.
         */
        val DIFF_UTIL: DiffUtil.ItemCallback<JobteaserUi> =
            object : DiffUtil.ItemCallback<JobteaserUi>() {
                // Two items count as the same only when every field, link included, is equal, so
                // an edit to any field shows up as a removal plus an insertion rather than an
                // update.
                override fun areItemsTheSame(oldItem: JobteaserUi, newItem: JobteaserUi): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: JobteaserUi,
                    newItem: JobteaserUi
                ): Boolean {
                    // Compares the displayed fields one by one, leaving out link.
                    return (oldItem.title == newItem.title) &&
                            oldItem.company == newItem.company &&
                            oldItem.logo == newItem.logo &&
                            oldItem.type == newItem.type &&
                            oldItem.position == newItem.position &&
                            oldItem.location == newItem.location &&
                            oldItem.deadline == newItem.deadline
                }
            }
    }
}
