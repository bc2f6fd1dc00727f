/*
 * Holds a transport badge's colours, label, names and type as a Serializable value, with a
 * DiffUtil callback whose content check compares every field, names element by element.
 */
package com.melvonor.transport.presentation.models

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

data class TransportIconUi(
    val backgroundColor: String,
    val label: String,
    val textColor: String,
    val names: List<String>,
    val type: String
) : Serializable {

    companion object {

        /**
         * Java serialization reads this field by reflection, so no code uses it directly.
         */
        @Suppress("unused")
        private const val serialVersionUID = 1L

        val DIFF_UTIL: DiffUtil.ItemCallback<TransportIconUi> =
            object : DiffUtil.ItemCallback<TransportIconUi>() {
                // Identity is full data-class equality, so any changed field makes DiffUtil see a
                // different item rather than an updated one.
                override fun areItemsTheSame(oldItem: TransportIconUi, newItem: TransportIconUi) =
                    oldItem == newItem

                // The size check runs before areNameListTheSame, and && stops at the first
                // mismatch, so the helper never indexes past a shorter new list.
                override fun areContentsTheSame(
                    oldItem: TransportIconUi,
                    newItem: TransportIconUi
                ) =
                    oldItem.backgroundColor == newItem.backgroundColor &&
                            oldItem.label == newItem.label &&
                            oldItem.textColor == newItem.textColor &&
                            oldItem.names.size == newItem.names.size &&
                            areNameListTheSame(oldItem, newItem) &&
                            oldItem.type == newItem.type
            }

        /**
         * Compares names by position over the old list's indices, so [A, B] against [B, A] returns
         * false; callers must match the sizes first.
         */
        private fun areNameListTheSame(
            oldItem: TransportIconUi,
            newItem: TransportIconUi
        ): Boolean {
            oldItem.names.indices.forEach {
                if (oldItem.names[it] != newItem.names[it]) return false
            }
            return true
        }
    }
}
