/*
 * Holds one quick-access entry as four strings. It is parcelable so it can travel in a Bundle, and
 * it carries a DiffUtil callback for list adapters.
 */
package com.melvonor.quickaccess.presentation.models

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickAccessUi(
    val title: String,
    val phone: String,
    val email: String,
    val location: String
) : Parcelable {
    companion object {
        val DIFF_UTIL: DiffUtil.ItemCallback<QuickAccessUi> = object : DiffUtil.ItemCallback<QuickAccessUi>() {
            // Identity compares all four fields, so editing any one makes DiffUtil see a removal
            // plus an insertion rather than a changed row.
            override fun areItemsTheSame(oldItem: QuickAccessUi, newItem: QuickAccessUi): Boolean =
                oldItem.title == newItem.title && oldItem.phone == newItem.phone && oldItem.email == newItem.email && oldItem.location == newItem.location

            override fun areContentsTheSame(oldItem: QuickAccessUi, newItem: QuickAccessUi): Boolean =
                oldItem.title == newItem.title && oldItem.phone == newItem.phone && oldItem.email == newItem.email && oldItem.location == newItem.location
        }
    }
}
