/*
 * Holds the list timestamp together with its mapped UI items.
 */
package com.melvonor.facebook.presentation.models

data class FacebookListUi(
    val timestamp: String,
    val facebookList: List<FacebookUiItem.BaseUi>
)
