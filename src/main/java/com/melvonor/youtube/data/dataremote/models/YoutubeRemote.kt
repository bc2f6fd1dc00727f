/*
 * One decoded item; picture has an empty default, and every other field must be supplied.
 */
package com.melvonor.youtube.data.dataremote.models

data class YoutubeRemote(
    val title: String,
    val type: String,
    val start: String,
    val picture: String = "",
    val content: String,
    val url: String,
    val viewcount: String
)
