/*
 * Feeds a RecyclerView with one knowledgebase category and its subcategories, or with search
 * results. getItemViewType picks each row's kind from the first item or from the row's own item.
 * onCreateViewHolder builds the matching view holder using the navigation settings from the
 * constructor. onBindViewHolder binds either the row's item or a subcategory taken from the first
 * item. queryStr is state shared with search and no-match rows and is read at bind time, so set it
 * before the list is submitted or refreshed.
 */
package com.melvonor.knowledgebase.presentation.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.knowledgebase.R
import com.melvonor.knowledgebase.presentation.adapter.viewholder.KnowledgebaseContentSearchViewHolder
import com.melvonor.knowledgebase.presentation.adapter.viewholder.KnowledgebaseContentViewholder
import com.melvonor.knowledgebase.presentation.adapter.viewholder.KnowledgebaseEmptyViewHolder
import com.melvonor.knowledgebase.presentation.adapter.viewholder.KnowledgebaseHeaderViewHolder
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseItemType
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem

class KnowledgebaseAdapter(
    private val activity: FragmentActivity,
    private val destination: Int,
    private val withSearch: Boolean,
    private val webViewActionId: Int,
    private val webViewDetailsActionId: Int,
    private val openWebViewFromDetails: Boolean
) :
    BaseStaticListAdapter.MixedItemsStaticAdapter<KnowledgebaseUiItem>(KnowledgebaseUiItem.DIFF_UTIL) {

    /**
     * Search text handed to search-result and no-match rows when they bind; changing it does not
     * redraw rows already bound.
     */
    var queryStr: String = ""

    // The first item is the category shown as header; the following positions are its subcategories.
    override fun getItemViewType(position: Int): Int {
        // Position 0 becomes the header only when its item has CONTENT type; otherwise position 0
        // falls through to the search checks below.
        return if (position == 0 && KnowledgebaseItemType.valueFromOrdinal(getItem(position).type) == KnowledgebaseItemType.CONTENT)
            KnowledgebaseItemType.HEADER.ordinal
        else when {
            // For later positions the row kind comes from subcategory position - 1 of the first
            // item, e.g. position 3 reads subcategories[2]; a missing index or a first item that
            // is not a ContentComparatorUi gives null and fails this branch.
            getItem(0).let {
                (it as? KnowledgebaseUiItem.ContentComparatorUi<*>)?.subcategories?.getOrNull(
                    position - 1
                )?.type?.let { type -> KnowledgebaseItemType.valueFromOrdinal(type) } == KnowledgebaseItemType.CONTENT && position != 0
            } ->
                KnowledgebaseItemType.CONTENT.ordinal
            // Otherwise the row's own item type decides, and any other type gives -1.
            KnowledgebaseItemType.valueFromOrdinal(getItem(position).type) == KnowledgebaseItemType.SEARCH_RESULT ->
                KnowledgebaseItemType.SEARCH_RESULT.ordinal
            KnowledgebaseItemType.valueFromOrdinal(getItem(position).type) == KnowledgebaseItemType.SEARCH_NO_MATCH ->
                KnowledgebaseItemType.SEARCH_NO_MATCH.ordinal
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<KnowledgebaseUiItem> {
        // View types not covered by the four cases below throw IllegalArgumentException.
        return when (KnowledgebaseItemType.valueFromOrdinal(viewType)) {
            KnowledgebaseItemType.HEADER ->
                KnowledgebaseHeaderViewHolder(
                    parent.inflateLayout(R.layout.knowledgebase_header_item),
                    withSearch
                )
            // When openWebViewFromDetails is set, content rows receive the details action id for
            // both navigation actions.
            KnowledgebaseItemType.CONTENT ->
                KnowledgebaseContentViewholder(
                    parent.inflateLayout(R.layout.knowledgebase_content_item),
                    activity, destination,
                    webViewActionId = if (openWebViewFromDetails) webViewDetailsActionId else webViewActionId,
                    webViewDetailsActionId = webViewDetailsActionId
                )
            // Search rows need the NavController of the core nav_host_fragment, so the activity's
            // layout must contain that host whenever a search row is created.
            KnowledgebaseItemType.SEARCH_RESULT ->
                KnowledgebaseContentSearchViewHolder(
                    parent.inflateLayout(R.layout.knowledgebase_search_item),
                    parent.context,
                    activity.findNavController(com.melvonor.core.R.id.nav_host_fragment),
                    destination,
                    webViewDetailsActionId = webViewDetailsActionId
                )
            KnowledgebaseItemType.SEARCH_NO_MATCH ->
                KnowledgebaseEmptyViewHolder(
                    parent.inflateLayout(R.layout.knowledgebase_empty_item)
                )
            else -> throw IllegalArgumentException("Unknown KnowledgebaseUiItem type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<KnowledgebaseUiItem>, position: Int) {
        if (holder is KnowledgebaseHeaderViewHolder)
            holder.bind(getItem(position))
        else if (holder is KnowledgebaseContentViewholder)
            (getItem(0) as? KnowledgebaseUiItem.BaseUi)?.subcategories?.get(position - 1)?.let {
                holder.bind(it)
            }
        else if (holder is KnowledgebaseContentSearchViewHolder)
            // Search and no-match rows receive the current queryStr along with their data.
            holder.bind(getItem(position), queryStr)
        else if (holder is KnowledgebaseEmptyViewHolder)
            holder.bind(queryStr)
    }

}
