package com.melvonor.core.presentation.recyclerviews.adapters.viewholders

import android.view.View

/**
 * A search result row: it also gets the query, to highlight it.
 */
abstract class SearchViewHolder<T>(itemView: View) : BaseViewHolder<T>(itemView) {
    abstract fun bind(item: T, query: String)
}
