/*
 * One decoded item where every field is nullable; the two counts and the entity link use
 * snake_case JSON names through Moshi's Json annotation.
 */
package com.melvonor.twitter.data.dataremote.models

import com.squareup.moshi.Json

data class TwitterRemote(
    val title: String?,
    val type: String?,
    val start: String?,
    val picture: String?,
    val content: String?,
    val url: String?,
    @Json(name = "retweet_count") val retweetCount: Int?,
    @Json(name = "favorite_count") val favoriteCount: Int?,
    @Json(name = "entity_url") val entityUrl: String?
)
