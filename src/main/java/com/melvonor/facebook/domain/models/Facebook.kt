/*
 * A single feed item; every field is non-null, and both counts are Int.
 */
package com.melvonor.facebook.domain.models

data class Facebook(
    val title: String,
    val type: String,
    val start: String,
    val picture: String,
    val content: String,
    val url:String,
    val externalLink: String,
    val likeCount: Int,
    val shareCount:Int
)
