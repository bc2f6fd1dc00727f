package com.melvonor.core.presentation.recyclerviews.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.models.UiItem
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder

/**
 * List adapters whose rows each bind one item of the submitted list.
 */
object BaseStaticListAdapter {

    abstract class SimpleItemStaticAdapter<T>(diffUtil: DiffUtil.ItemCallback<T>) :
        ListAdapter<T, BaseViewHolder<T>>(diffUtil) {
        override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = holder.bind(getItem(position))
    }

    /**
     * The view type of a row is the [UiItem.type] of its item.
     */
    abstract class MixedItemsStaticAdapter<T : UiItem>(diffUtil: DiffUtil.ItemCallback<T>) :
        SimpleItemStaticAdapter<T>(diffUtil) {
        override fun getItemViewType(position: Int): Int = getItem(position).type
    }
}
