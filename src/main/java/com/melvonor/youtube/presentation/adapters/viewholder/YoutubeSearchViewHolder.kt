/*
 * Binds a search-result row by first filling it exactly like a plain row, then highlighting the
 * query inside the title and description text. Items that are not MatchSearchResultUi are skipped,
 * so the row keeps whatever content it showed before.
 */
package com.melvonor.youtube.presentation.adapters.viewholder

import android.view.View
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.SearchViewHolder
import com.melvonor.core.utils.SearchUtils
import com.melvonor.youtube.databinding.YoutubeListItemBinding
import com.melvonor.youtube.presentation.models.YoutubeUiItem

class YoutubeSearchViewHolder(itemView: View) : SearchViewHolder<YoutubeUiItem>(itemView) {

    private val binding: YoutubeListItemBinding = YoutubeListItemBinding.bind(itemView)
    private val searchUtils = SearchUtils(binding.root.context)

    override fun bind(item: YoutubeUiItem) {
        throw IllegalAccessError("Avoid `YoutubeAdapter.ViewHolder.bind` call")
    }

    override fun bind(item: YoutubeUiItem, query: String) {

        if (item !is YoutubeUiItem.MatchSearchResultUi) {
            return
        }
        // A throwaway YoutubeViewHolder over the same itemView does the base filling, so this
        // class only adds highlighting on top of it.
        YoutubeViewHolder(itemView).bind(item.toBaseUi())

        if (query.isNotNullOrBlank()) {

            // Highlighting reads back the text the base bind has just set, which is the
            // HTML-stripped string rather than the raw item field.
            binding.youtubeTitle.text?.let { strTitle ->
                searchUtils.setHighLightedText(
                    binding.youtubeTitle,
                    query,
                    strTitle.toString()
                )
            }
            binding.youtubeContent.text?.let { strDescription ->
                searchUtils.setHighLightedText(
                    binding.youtubeContent,
                    query,
                    strDescription.toString()
                )
            }
        }
    }
}
