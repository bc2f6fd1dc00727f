/*
 * Wraps an inflated layout that shows a "no result" message in the profile view. bind hands back
 * its root view for the caller to add to its own container.
 */
package com.melvonor.knowledgebase.presentation.adapter.viewholder

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.melvonor.knowledgebase.databinding.KnowledgebaseProfileNoResultBinding

internal class NoResultViewHolder(itemView: View) {

    val binding = KnowledgebaseProfileNoResultBinding.bind(itemView)

    fun bind(): LinearLayoutCompat {
        return binding.root
    }
}
