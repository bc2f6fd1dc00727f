package com.melvonor.crous.presentation.models

/**
 * The day menus of one restaurant, in date order.
 */
data class CrousMenuListUi(
    val list: List<CrousMenuUi> = emptyList()
)
