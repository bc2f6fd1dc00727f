/*
 * Display data for one place and its discount, including a list of Location values and the
 * discount's type and icon URL.
 */
package fr.cyralin.sdk.ui.uimodel

import android.location.Location

import fr.cyralin.sdk.domain.DiscountType

data class PlaceUiModel(
    val placeId: Int,
    val discountId: Int,
    val placeName: String,
    val placeAddress: String,
    val placeDescription: String,
    val locations: List<Location>,
    val discountUrl: String,
    val discountIconUrl: String,
    val discountType: DiscountType
)
