/*
 * Turns each item's numeric type into one of three row kinds, builds a holder for it and binds it
 * with the shared query. getItemViewType maps an item's stored type to a FacebookItemType and
 * returns that enum's ordinal. onCreateViewHolder maps that ordinal back to pick a layout and
 * holder class. queryStr is read on each bind, so it must be set before rows are bound for search
 * and no-match rows to show the current query.
 */
package com.melvonor.facebook.presentation.adapters

import android.view.ViewGroup
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.facebook.R
import com.melvonor.facebook.presentation.adapters.viewholder.FacebookEmptyViewHolder
import com.melvonor.facebook.presentation.adapters.viewholder.FacebookSearchViewHolder
import com.melvonor.facebook.presentation.adapters.viewholder.FacebookViewHolder
import com.melvonor.facebook.presentation.models.FacebookItemType
import com.melvonor.facebook.presentation.models.FacebookUiItem
import kotlin.math.roundToInt

internal class FacebookAdapter() : BaseStaticListAdapter.MixedItemsStaticAdapter<FacebookUiItem>(FacebookUiItem.DIFF_UTIL) {

    /**
     * Starts empty; only the search-result and no-match holders read it, and assigning it does not
     * rebind rows already on screen.
     */
    var queryStr: String = ""

    /**
     * Each branch maps the stored type and returns the matching enum's ordinal; anything outside
     * the three known kinds yields -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            FacebookItemType.valueFromOrdinal(getItem(position).type) == FacebookItemType.DEFAULT -> {
                FacebookItemType.DEFAULT.ordinal
            }

            FacebookItemType.valueFromOrdinal(getItem(position).type) == FacebookItemType.SEARCH_RESULT -> {
                FacebookItemType.SEARCH_RESULT.ordinal
            }

            FacebookItemType.valueFromOrdinal(getItem(position).type) == FacebookItemType.SEARCH_NO_MATCH -> {
                FacebookItemType.SEARCH_NO_MATCH.ordinal
            }

            else -> -1
        }
    }

    /**
     * Default and search-result rows inflate the same list-item layout and differ only in holder
     * class; any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FacebookUiItem> {
        val type = FacebookItemType.valueFromOrdinal(viewType)
        return when (type) {
            FacebookItemType.DEFAULT -> FacebookViewHolder(parent.inflateLayout(R.layout.facebook_list_item))
            FacebookItemType.SEARCH_RESULT -> FacebookSearchViewHolder(parent.inflateLayout(R.layout.facebook_list_item))
            FacebookItemType.SEARCH_NO_MATCH -> FacebookEmptyViewHolder(parent.inflateLayout(R.layout.facebook_empty_item))
            else -> throw IllegalArgumentException("Unknown KnowledgebaseUiItem type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FacebookUiItem>, position: Int) {
        // Margins are reset on every bind because holders are recycled: a holder that first showed
        // row 0 would otherwise keep the bigger top margin at a later position. Only the top
        // margin changes; the other three are copied, and the cast requires the parent to supply
        // MarginLayoutParams.
        if (position == 0) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
                holder.itemView.resources.getDimension(com.melvonor.core.R.dimen.bigger_spacing).roundToInt(),
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            )
        } else {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
                holder.itemView.resources.getDimension(com.melvonor.core.R.dimen.small_spacing).roundToInt(),
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            )
        }

        // Each holder gets only what it reads: the default holder takes the item, the no-match
        // holder only the query.
        when (holder) {
            is FacebookViewHolder -> holder.bind(getItem(position))
            is FacebookSearchViewHolder -> holder.bind(getItem(position), queryStr)
            is FacebookEmptyViewHolder -> holder.bind(queryStr)
        }
    }
}
