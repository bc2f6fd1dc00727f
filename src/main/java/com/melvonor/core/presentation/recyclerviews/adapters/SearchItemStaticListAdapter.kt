package com.melvonor.core.presentation.recyclerviews.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.SearchViewHolder

/**
 * A list of search results; the rows get [queryStr] to highlight it.
 */
abstract class SearchItemStaticListAdapter<T>(diffUtil: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, SearchViewHolder<T>>(diffUtil) {

    var queryStr: String = ""

    override fun onBindViewHolder(holder: SearchViewHolder<T>, position: Int) = holder.bind(getItem(position), queryStr)
}
