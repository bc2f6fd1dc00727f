/*
 * Models the rows of a restaurant list as one sealed hierarchy of serializable items: restaurant
 * entries, an empty-state row and a title row. The shared DIFF_UTIL callback hands each comparison
 * to the old item's own areItemsTheSame or areContentSame, so each subclass decides identity and
 * equality for itself. Each row reports its view type as an ordinal of CrousRestaurantItemType.
 */
package com.melvonor.crous.presentation.models

import androidx.recyclerview.widget.DiffUtil
import com.melvonor.core.presentation.recyclerviews.adapters.models.UiItem
import java.io.Serializable

sealed class CrousRestaurantUiItem : UiItem, Serializable {
    internal abstract fun <T : CrousRestaurantUiItem> areItemsTheSame(newItem: T): Boolean
    internal abstract fun <T : CrousRestaurantUiItem> areContentSame(newItem: T): Boolean

    companion object {
        /**
         * Both overrides dispatch on the old item's runtime type, and each implementation checks
         * newItem's type first, so items of different subclasses never compare equal.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<CrousRestaurantUiItem>() {
            override fun areItemsTheSame(oldItem: CrousRestaurantUiItem, newItem: CrousRestaurantUiItem): Boolean {
                return oldItem.areItemsTheSame(newItem)
            }

            override fun areContentsTheSame(oldItem: CrousRestaurantUiItem, newItem: CrousRestaurantUiItem): Boolean {
                return oldItem.areContentSame(newItem)
            }
        }

        private const val serialVersionUID = 1L
    }



    data class CrousRestaurantUi(
        val id: String? = null,
        val name: String? = "",
        val kind: String? = null,
        val picture: String? = null,
        val contact: String? = null,
        val coordinates: CrousCoordinatesUi? = null,
        val comment: String? = null,
        val closed: Boolean? = null,
        val schedule: List<CrousScheduleUi>? = null,
        val isFav: Boolean = false
    ) : CrousRestaurantUiItem(), Serializable {
        /**
         * This is an enum ordinal, so reordering the entries of CrousRestaurantItemType changes
         * the number.
         */
        override val type: Int
            get() = CrousRestaurantItemType.ITEM.ordinal

        override fun <T : CrousRestaurantUiItem> areItemsTheSame(newItem: T): Boolean {
            // Identity rests on id alone, so two restaurants whose ids are both null match each
            // other.
            return newItem is CrousRestaurantUi && id == newItem.id
        }

        override fun <T : CrousRestaurantUiItem> areContentSame(newItem: T): Boolean {
            if (newItem !is CrousRestaurantUi) return false
            // Coordinates are compared field by field, so null coordinates and
            // CrousCoordinatesUi(null, null) count as equal.
            return newItem.name == name
                    && newItem.kind == kind
                    && newItem.picture == picture
                    && newItem.contact == contact
                    && newItem.coordinates?.latitude == coordinates?.latitude
                    && newItem.coordinates?.longitude == coordinates?.longitude
                    && newItem.comment == comment
                    && newItem.closed == closed
                    && newItem.isFav == isFav
        }

        companion object {
            private const val serialVersionUID = 1L
        }
    }

    data class CrousRestaurantNoData(val isFav: Boolean, val customMessage: String? = null) : CrousRestaurantUiItem(),
        Serializable {
        override val type: Int
            get() = CrousRestaurantItemType.NO_DATA.ordinal

        override fun <T : CrousRestaurantUiItem> areItemsTheSame(newItem: T): Boolean {
            // With no id, identity falls back to content: there is one empty-state row per isFav
            // value, and a different customMessage does not make it a new item.
            return areContentSame(newItem)
        }

        override fun <T : CrousRestaurantUiItem> areContentSame(newItem: T): Boolean {
            return newItem is CrousRestaurantNoData && isFav == newItem.isFav
        }

        companion object {
            private const val serialVersionUID = 1L
        }
    }

    data class CrousRestaurantUiTitle(val isFav: Boolean = false) : CrousRestaurantUiItem(), Serializable {
        override val type: Int
            get() = CrousRestaurantItemType.TITLE.ordinal

        /**
         * Identity equals content here too, so the favourite and non-favourite titles are distinct
         * rows.
         */
        override fun <T : CrousRestaurantUiItem> areItemsTheSame(newItem: T): Boolean {
            return areContentSame(newItem)
        }

        override fun <T : CrousRestaurantUiItem> areContentSame(newItem: T): Boolean {
            return newItem is CrousRestaurantUiTitle && isFav == newItem.isFav
        }

        companion object {
            private const val serialVersionUID = 1L
        }
    }



    /**
     * This is not a list row, since it does not extend CrousRestaurantUiItem.
     */
    data class CrousScheduleUi(
        val morning: Boolean = false,
        val noon: Boolean = false,
        val evening: Boolean = false
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    /**
     * Values are kept and compared as text, so "1.0" and "1.00" differ.
     */
    data class CrousCoordinatesUi(
        val latitude: String? = null,
        val longitude: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }
}
