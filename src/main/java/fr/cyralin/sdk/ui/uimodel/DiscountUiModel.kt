/*
 * Display data for one discount entry: ids, texts and a photo URL.
 */
package fr.cyralin.sdk.ui.uimodel

data class DiscountUiModel(
    val id: Int,
    val id_discount: Int,
    val title: String,
    val offer: String,
    val discount: String,
    val photoUrl: String
)
