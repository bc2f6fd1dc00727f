/*
 * Builds or reuses one row of a profile selection list, with a radio layout when only one pick is
 * allowed and a checkbox layout otherwise. bind sets whether the row is visible and enabled, sends
 * clicks to the adapter by position, and copies the entry's title and checked state onto the
 * compound button.
 */
package com.melvonor.knowledgebase.presentation.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melvonor.core.presentation.extensions.hide
import com.melvonor.core.presentation.extensions.show
import com.melvonor.knowledgebase.databinding.CategoriesProfileEntryCheckBinding
import com.melvonor.knowledgebase.databinding.CategoriesProfileEntryRadioBinding
import com.melvonor.knowledgebase.presentation.adapter.ProfileKnowledgebaseAdapter
import com.melvonor.knowledgebase.presentation.models.ProfileKnowledgebaseUi

class ProfileKnowledgebaseDialogViewHolder(
    private val adapter: ProfileKnowledgebaseAdapter,
    private val position: Int,
    convertView: View?,
    parent: ViewGroup?,
    private val maxSelection: Int = Int.MAX_VALUE
) {
    // Reuse the recycled view when it fits the expected layout, otherwise inflate a new one
    var binding: ViewBinding =
        if (maxSelection == 1) {
            (if (convertView != null) {
                // Generated bind methods throw NullPointerException when the recycled view lacks
                // the expected child views. Catching it gives null, which leads to a fresh inflate
                // below.
                try {
                    CategoriesProfileEntryRadioBinding.bind(convertView)
                } catch (exception: NullPointerException) {
                    null
                }
            } else {
                null
            } ?: CategoriesProfileEntryRadioBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            ))
        } else {
            (if (convertView != null) {
                try {
                    CategoriesProfileEntryCheckBinding.bind(convertView)
                } catch (exception: NullPointerException) {
                    null
                }
            } else {
                null
            } ?: CategoriesProfileEntryCheckBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            ))
        }

    fun bind(entry: ProfileKnowledgebaseUi, show: Boolean, lessThan: Boolean): View {
        // A row is enabled while the selection is under the limit, when the entry is already
        // checked (so it can still be unchecked), or in single-choice mode. Example: with
        // maxSelection 3 and three entries picked, lessThan is false, so only the three checked
        // rows stay enabled.
        val isEnabled = lessThan || entry.checked || maxSelection == 1

        binding.root.apply {
            setEnabled(isEnabled)

            // The captured constructor position identifies the row, so a holder built for one
            // position must not be reused for another.
            setOnClickListener {
                adapter.clickAt(position)
            }

            // A hidden row also has its size set to zero, so it takes no space in the list. The
            // size is only changed when layout params exist.
            if (show) {
                show()
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                hide()
                layoutParams?.width = 0
                layoutParams?.height = 0
            }
        }

        // Any other binding type gives null and skips the block. The checked state is written only
        // when it differs from the entry's state.
        when (binding) {
            is CategoriesProfileEntryRadioBinding -> (binding as CategoriesProfileEntryRadioBinding).entryCompound
            is CategoriesProfileEntryCheckBinding -> (binding as CategoriesProfileEntryCheckBinding).entryCompound
            else -> null
        }?.run {
            text = entry.title
            this.isEnabled = isEnabled

            if (isChecked != entry.checked) {
                isChecked = entry.checked
            }
        }

        return binding.root
    }
}
