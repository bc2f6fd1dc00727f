/*
 * Holds one video entry, with every field, including viewCount, kept as a string.
 */
package com.melvonor.youtube.domain.models

data class Youtube (
    val title: String,
    val type: String,
    val start: String,
    val picture: String,
    val content: String,
    val url: String,
    val viewCount: String
)
