/*
 * Shows the no-results row, whose title is the youtube_no_data string with the search query put in
 * place of its "$1s" marker. The row is filled only through the query-taking bind, because the
 * item-only bind throws.
 */
package com.melvonor.youtube.presentation.adapters.viewholder

import android.view.View
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.SearchViewHolder
import com.melvonor.youtube.R
import com.melvonor.youtube.databinding.YoutubeEmptyItemBinding
import com.melvonor.youtube.presentation.models.YoutubeUiItem

class YoutubeEmptyViewHolder(itemView: View) : SearchViewHolder<YoutubeUiItem>(itemView) {

    private val binding: YoutubeEmptyItemBinding = YoutubeEmptyItemBinding.bind(itemView)

    override fun bind(item: YoutubeUiItem): Nothing {
        throw IllegalAccessError("Avoid `SearchViewHolder<KnowledgebaseUiItem.EmptySearchResultUi>.bind` call")
    }

    override fun bind(item: YoutubeUiItem, query: String) {
        bind(query)
    }

    fun bind(query: String) {
        // replace is a plain text substitution, not String.format, so every "$1s" occurrence
        // becomes the query exactly as typed.
        binding.title.text = binding.title.context.getString(R.string.youtube_no_data).replace("$1s", query)
    }
}
