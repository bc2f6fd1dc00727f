/*
 * Holds the mapped BaseUi items with the domain list's timestamp.
 */
package com.melvonor.youtube.presentation.models

data class YoutubeListUi(
    val timestamp: String,
    val youtubeList: List<YoutubeUiItem.BaseUi>
)
