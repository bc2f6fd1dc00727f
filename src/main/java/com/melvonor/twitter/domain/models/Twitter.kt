/*
 * Domain model of one Twitter entry; every field is nullable, so consumers must handle absent
 * values.
 */
package com.melvonor.twitter.domain.models

data class Twitter(
    val title: String?,
    val type: String?,
    val start: String?,
    val picture: String?,
    val content: String?,
    val url: String?,
    val retweetCount: Int?,
    val favoriteCount: Int?,
    val entityUrl: String?
)
