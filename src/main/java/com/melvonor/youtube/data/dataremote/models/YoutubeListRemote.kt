/*
 * The decoded list response; the mapper reads only its timestamp and items.
 */
package com.melvonor.youtube.data.dataremote.models

data class YoutubeListRemote(
    val state: String,
    val timestamp: String,
    val response: List<YoutubeRemote>
)
