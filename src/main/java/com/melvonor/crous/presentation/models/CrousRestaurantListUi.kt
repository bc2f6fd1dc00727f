/*
 * Pairs a nullable list of restaurant entries with a nullable timestamp string.
 */
package com.melvonor.crous.presentation.models

data class CrousRestaurantListUi(
    val list: List<CrousRestaurantUiItem.CrousRestaurantUi>? = null,
    val timestamp: String? = null
)
