/*
 * Supplies a RecyclerView list of YouTube entries whose rows come in three kinds, chosen by each
 * item's type ordinal. getItemViewType maps the item's type to that same ordinal, and
 * onCreateViewHolder turns it back into a holder class with its layout. onBindViewHolder then sets
 * the row's top margin and dispatches binding by holder class. The search query in queryStr is the
 * one piece of shared state: search-result and no-match rows read it at bind time.
 */
package com.melvonor.youtube.presentation.adapters

import android.view.ViewGroup
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.youtube.R
import com.melvonor.youtube.presentation.adapters.viewholder.YoutubeEmptyViewHolder
import com.melvonor.youtube.presentation.adapters.viewholder.YoutubeSearchViewHolder
import com.melvonor.youtube.presentation.adapters.viewholder.YoutubeViewHolder
import com.melvonor.youtube.presentation.models.YoutubeItemType
import com.melvonor.youtube.presentation.models.YoutubeUiItem
import kotlin.math.roundToInt

class YoutubeAdapter : BaseStaticListAdapter.MixedItemsStaticAdapter<YoutubeUiItem>(YoutubeUiItem.DIFF_UTIL) {

    /**
     * Query handed to search and empty rows when they bind; assigning it triggers no rebind, so
     * only rows bound afterwards see the new value.
     */
    var queryStr = ""

    /***********************************************************************************************
     * ADAPTER
     **********************************************************************************************/

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal itself, so onCreateViewHolder can decode it with the
        // same valueFromOrdinal lookup.
        return when (YoutubeItemType.valueFromOrdinal(getItem(position).type)) {
            YoutubeItemType.DEFAULT -> {
                YoutubeItemType.DEFAULT.ordinal
            }
            YoutubeItemType.SEARCH_RESULT -> {
                YoutubeItemType.SEARCH_RESULT.ordinal
            }
            YoutubeItemType.SEARCH_NO_MATCH -> {
                YoutubeItemType.SEARCH_NO_MATCH.ordinal
            }
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<YoutubeUiItem> {
        return when (YoutubeItemType.valueFromOrdinal(viewType)) {
            YoutubeItemType.DEFAULT -> {
                YoutubeViewHolder(
                    parent.inflateLayout(R.layout.youtube_list_item)
                )
            }
            // Search results reuse the default row layout and differ only in how their holder
            // binds them.
            YoutubeItemType.SEARCH_RESULT -> {
                YoutubeSearchViewHolder(
                    parent.inflateLayout(R.layout.youtube_list_item)
                )
            }
            YoutubeItemType.SEARCH_NO_MATCH -> {
                YoutubeEmptyViewHolder(
                    parent.inflateLayout(R.layout.youtube_empty_item)
                )
            }
            else -> throw IllegalArgumentException("Unknown KnowledgebaseUiItem type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<YoutubeUiItem>, position: Int) {

        // Both branches set the top margin because holders are recycled: a view first shown at
        // position 0 and later reused further down would otherwise keep the larger gap.
        // getDimension returns pixels as a Float, so a value of 15.5 rounds to 16.
        if(position==0 ){
            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            val topMargin = holder.itemView.resources.getDimension(com.melvonor.core.R.dimen.bigger_spacing).roundToInt()
            params.setMargins(params.leftMargin,topMargin,params.rightMargin,params.bottomMargin)
        }

        else{
            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            val topMargin = holder.itemView.resources.getDimension(com.melvonor.core.R.dimen.small_spacing).roundToInt()
            params.setMargins(params.leftMargin,topMargin,params.rightMargin,params.bottomMargin)

        }

        // Plain rows ignore the query, while the empty row receives only the query and never the
        // item.
        when (holder) {
            is YoutubeViewHolder -> holder.bind(getItem(position))
            is YoutubeSearchViewHolder -> holder.bind(getItem(position), queryStr)
            is YoutubeEmptyViewHolder ->{
                val queryToSearch = queryStr
                holder.bind(queryToSearch)
            }
        }
    }

}
