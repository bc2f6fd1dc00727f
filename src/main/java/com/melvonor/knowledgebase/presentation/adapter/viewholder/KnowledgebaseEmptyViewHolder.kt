/*
 * Shows the "no search results" row of the knowledgebase list, with the current query put into a
 * string resource, and gives the row a larger top margin when it is first in the adapter. The
 * item-only bind throws, so callers must use one of the overloads that takes the query.
 */
package com.melvonor.knowledgebase.presentation.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.SearchViewHolder
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx
import com.melvonor.knowledgebase.R
import com.melvonor.knowledgebase.databinding.KnowledgebaseEmptyItemBinding
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem

internal class KnowledgebaseEmptyViewHolder(itemView: View) : SearchViewHolder<KnowledgebaseUiItem>(itemView) {

    private val binding = KnowledgebaseEmptyItemBinding.bind(itemView)

    override fun bind(item: KnowledgebaseUiItem, query: String) {
        bind(query)
    }

    /**
     * This overload throws instead of binding, because the row cannot be drawn without the query
     * text.
     */
    override fun bind(item: KnowledgebaseUiItem): Nothing {
        throw(IllegalAccessError("Avoid `SearchViewHolder<KnowledgebaseUiItem.EmptySearchResultUi>.bind` call"))
    }

    fun bind(query: String) {
        // Only the row at adapter position 0 gets the 32 dp top margin, so an empty result that
        // fills the whole list sits lower on the screen.
        if (bindingAdapterPosition == 0) {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                Dp(8f).roundToPx(),
                Dp(32f).roundToPx(),
                Dp(8f).roundToPx(),
                Dp(8f).roundToPx()
            )
        }

        // The literal text "$1s" in the resource is replaced with the query. For example, the
        // query "wifi" turns "No results for $1s" into "No results for wifi".
        binding.title.text = binding.title.context.getString(R.string.knowledgebase_search_empty).replace("$1s", query)
    }
}
