/*
 * Sealed, Serializable model of one service tile: a title resource, an icon resource and a
 * destination that is either a deeplink string or a destination id. DIFF_UTIL treats items as the
 * same only when they are equal, and compares contents through each subclass's areContentSame,
 * which matches only items of the same subclass.
 */
package com.melvonor.otherservices.presentation.models

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

sealed class OtherServicesUi private constructor(open val title: Int, open val icon: Int, open val destination: Any? = null) : Serializable {

    companion object {

        private const val serialVersionUID: Long = 1L

        val DIFF_UTIL = object : DiffUtil.ItemCallback<OtherServicesUi>() {
            // Data-class equality covers all three fields, so the same title and icon with a new
            // destination count as a different item, removed and inserted rather than changed.
            override fun areItemsTheSame(oldItem: OtherServicesUi, newItem: OtherServicesUi) = oldItem == newItem

            override fun areContentsTheSame(oldItem: OtherServicesUi, newItem: OtherServicesUi) = oldItem.areContentSame(newItem)
        }
    }

    /**
     * Each subclass returns false unless newItem is of its own subclass.
     */
    internal abstract fun <T : OtherServicesUi> areContentSame(newItem: T): Boolean

    @Keep
    data class OtherServicesUiWithDeeplink(
        override val title: Int,
        override val icon: Int,
        override val destination: String
    ) : OtherServicesUi(title, icon, destination), Serializable {

        companion object {

            private const val serialVersionUID: Long = 1L
        }

        /**
         * A deeplink item never matches a destination-id item, even with an equal title and icon.
         */
        override fun <T : OtherServicesUi> areContentSame(newItem: T) =
            newItem is OtherServicesUiWithDeeplink && title == newItem.title && icon == newItem.icon && destination == newItem.destination
    }

    @Keep
    data class OtherServicesUiWithDestId(
        override val title: Int,
        override val icon: Int,
        override val destination: Int,
    ) : OtherServicesUi(title, icon, destination), Serializable {

        companion object {

            private const val serialVersionUID: Long = 1L
        }

        override fun <T : OtherServicesUi> areContentSame(newItem: T) =
            newItem is OtherServicesUiWithDestId && title == newItem.title && icon == newItem.icon && destination == newItem.destination
    }
}
