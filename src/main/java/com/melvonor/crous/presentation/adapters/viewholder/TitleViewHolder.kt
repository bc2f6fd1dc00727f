/*
 * Binds a section header, choosing the favourites title or the other-restaurants title from the
 * item's isFav flag.
 */
package com.melvonor.crous.presentation.adapters.viewholder

import android.view.View
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.crous.R
import com.melvonor.crous.databinding.CrousItemTitleBinding
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem

/**
 * Heads the favourites or the other restaurants.
 */
class TitleViewHolder(itemView: View) : BaseViewHolder<CrousRestaurantUiItem>(itemView) {
    private val binding = CrousItemTitleBinding.bind(itemView)

    override fun bind(item: CrousRestaurantUiItem) {
        // Any other item kind returns early and leaves the previous title in place.
        val isFav = (item as? CrousRestaurantUiItem.CrousRestaurantUiTitle)?.isFav ?: return
        binding.titleText.setText(if (isFav) R.string.crous_favorite_restaurants else R.string.crous_other_restaurants)
    }
}
