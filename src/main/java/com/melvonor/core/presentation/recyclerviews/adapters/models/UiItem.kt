package com.melvonor.core.presentation.recyclerviews.adapters.models

/**
 * An item of a list that mixes several row kinds; [type] is its view type.
 */
interface UiItem {
    val type: Int
}
