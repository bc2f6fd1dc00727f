/*
 * Shows restaurant rows, title headers and empty-state rows mixed in one RecyclerView.
 * getItemViewType turns each item's stored type number into a view type, onCreateViewHolder maps
 * that number back to one of three holders, and onBindViewHolder hands the item to whichever
 * holder it received. Only item rows get the localized weekday names and the click listener.
 */
package com.melvonor.crous.presentation.adapters

import android.view.ViewGroup
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.crous.R
import com.melvonor.crous.presentation.adapters.viewholder.EmptyViewHolder
import com.melvonor.crous.presentation.adapters.viewholder.ItemViewHolder
import com.melvonor.crous.presentation.adapters.viewholder.TitleViewHolder
import com.melvonor.crous.presentation.models.CrousRestaurantItemType
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class CrousAdapter(private val listener: Listener) :
    BaseStaticListAdapter.MixedItemsStaticAdapter<CrousRestaurantUiItem>(
        CrousRestaurantUiItem.DIFF_UTIL
    ) {

    /**
     * Weekday names in the default locale, Monday at index 0 through Sunday at index 6. They are
     * built once when the adapter is created, so a later locale change is not picked up. Kotlin's
     * lowercase() uses the invariant locale, so in English "Monday" gives "monday".
     */
    private val dayOfWeek = listOf(
        DayOfWeek.MONDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()).lowercase(),
        DayOfWeek.TUESDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()).lowercase(),
        DayOfWeek.WEDNESDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()).lowercase(),
        DayOfWeek.THURSDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()).lowercase(),
        DayOfWeek.FRIDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()).lowercase(),
        DayOfWeek.SATURDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()).lowercase(),
        DayOfWeek.SUNDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()).lowercase()
    )

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // The view type is the enum ordinal itself, so onCreateViewHolder can decode it with the
        // same valueFromOrdinal call. Any type that does not resolve, null included, falls back to
        // ITEM.
        return when (CrousRestaurantItemType.valueFromOrdinal(item.type)) {
            CrousRestaurantItemType.TITLE -> CrousRestaurantItemType.TITLE.ordinal
            CrousRestaurantItemType.NO_DATA -> CrousRestaurantItemType.NO_DATA.ordinal
            CrousRestaurantItemType.ITEM -> CrousRestaurantItemType.ITEM.ordinal
            else -> CrousRestaurantItemType.ITEM.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CrousRestaurantUiItem> {

        return when (CrousRestaurantItemType.valueFromOrdinal(viewType)) {
            CrousRestaurantItemType.TITLE -> TitleViewHolder(parent.inflateLayout(R.layout.crous_item_title))
            CrousRestaurantItemType.NO_DATA -> EmptyViewHolder(parent.inflateLayout(R.layout.crous_item_empty))
            // A view type that does not resolve to a known value also gets the item holder, which
            // matches the fallback in getItemViewType.
            CrousRestaurantItemType.ITEM, null -> ItemViewHolder(parent.inflateLayout(R.layout.crous_item), dayOfWeek, listener)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CrousRestaurantUiItem>, position: Int) {

        // Each branch smart-casts the holder to its concrete type before binding, and a holder of
        // any other type is left unbound.
        if (holder is TitleViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is EmptyViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is ItemViewHolder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * Callbacks handed to each ItemViewHolder. onClick also carries a schedule text that may be
     * null.
     */
    interface Listener {
        fun onClick(item: CrousRestaurantUiItem.CrousRestaurantUi, scheduleText: String?)
        fun onFavClick(item: CrousRestaurantUiItem.CrousRestaurantUi)
    }
}
