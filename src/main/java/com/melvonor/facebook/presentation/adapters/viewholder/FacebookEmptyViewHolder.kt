/*
 * Shows a no-match message with the query put in place of the literal "$1s" token in the string
 * resource; for example, text "Nothing for $1s" with query "cat" becomes "Nothing for cat".
 */
package com.melvonor.facebook.presentation.adapters.viewholder

import android.view.View
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.SearchViewHolder
import com.melvonor.facebook.R
import com.melvonor.facebook.databinding.FacebookEmptyItemBinding
import com.melvonor.facebook.presentation.models.FacebookUiItem

class FacebookEmptyViewHolder(itemView: View) : SearchViewHolder<FacebookUiItem>(itemView) {

    private val binding = FacebookEmptyItemBinding.bind(itemView)

    /**
     * Binding without a query is refused; the Nothing return type marks that this never returns
     * normally.
     */
    override fun bind(item: FacebookUiItem): Nothing {
        throw IllegalAccessError("Avoid `SearchViewHolder<KnowledgebaseUiItem.EmptySearchResultUi>.bind` call")
    }

    override fun bind(item: FacebookUiItem, query: String) {
        this.bind(query)
    }

    fun bind(query: String) {
        // A case-sensitive text replace, not string formatting, fills in the query.
        binding.title.text = binding.title.context.getString(R.string.facebook_no_data).replace("\$1s", query, false)
    }
}
