/*
 * Holds one Facebook entry as received remotely. @Json maps external_link, like_count and
 * share_count onto the camelCase properties; picture and externalLink may be null.
 */
package com.melvonor.facebook.data.dataremote.models

import com.squareup.moshi.Json

data class FacebookRemote(
    val title: String,
    val type: String,
    val start: String,
    val picture: String?,
    val content: String,
    val url: String,
    @Json(name = "external_link") val externalLink: String?,
    @Json(name = "like_count") val likeCount: Int,
    @Json(name = "share_count") val shareCount: Int
)
