/*
 * Holds a timestamp and the UI items of one mapped list.
 */
package com.melvonor.twitter.presentation.models

internal data class TwitterListUi(
    val timestamp: String,
    val twitterList: List<TwitterUi>
)
