/*
 * Draws a matching search result by binding it through a default FacebookViewHolder built on the
 * same itemView, then highlights the query inside the title and content text that holder wrote.
 */
package com.melvonor.facebook.presentation.adapters.viewholder

import android.view.View
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.SearchViewHolder
import com.melvonor.core.utils.SearchUtils
import com.melvonor.facebook.databinding.FacebookListItemBinding
import com.melvonor.facebook.presentation.models.FacebookUiItem

class FacebookSearchViewHolder(itemView: View) : SearchViewHolder<FacebookUiItem>(itemView) {

    private val binding = FacebookListItemBinding.bind(itemView)
    private val searchUtils = SearchUtils(binding.root.context)

    override fun bind(item: FacebookUiItem) {
        throw IllegalAccessError("Avoid `FacebookAdapter.ViewHolder.bind` call")
    }

    override fun bind(item: FacebookUiItem, query: String) {
        // Other subtypes are skipped, leaving the row as a previous bind drew it.
        if (item !is FacebookUiItem.MatchSearchResultUi) return

        // This must run first: it writes the final title and content text that the highlighting
        // below reads back from the same views.
        FacebookViewHolder(itemView).bind(item.toBaseUi())

        // A blank query leaves the plain text unhighlighted.
        if (query.isNotNullOrBlank()) {
            binding.facebookTitle.text?.let { title -> searchUtils.setHighLightedText(binding.facebookTitle, query, title.toString()) }
            binding.facebookContent.text?.let { content -> searchUtils.setHighLightedText(binding.facebookContent, query, content.toString()) }
        }
    }
}
