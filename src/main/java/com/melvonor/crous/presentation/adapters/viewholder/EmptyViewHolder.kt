package com.melvonor.crous.presentation.adapters.viewholder

import android.view.View
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.crous.R
import com.melvonor.crous.databinding.CrousItemEmptyBinding
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem

/**
 * Stands for an empty part of the list; a custom message wins over the part's own text.
 */
class EmptyViewHolder(itemView: View) : BaseViewHolder<CrousRestaurantUiItem>(itemView) {
    private val binding = CrousItemEmptyBinding.bind(itemView)

    override fun bind(item: CrousRestaurantUiItem) {
        val noData = item as? CrousRestaurantUiItem.CrousRestaurantNoData ?: return
        binding.emptyText.text = noData.customMessage ?: itemView.context.getString(
            if (noData.isFav) R.string.crous_no_favorite_restaurant else R.string.crous_no_restaurant
        )
    }
}
