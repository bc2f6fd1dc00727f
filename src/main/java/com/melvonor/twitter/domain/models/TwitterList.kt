/*
 * Holds a non-null timestamp string with the list of Twitter entries.
 */
package com.melvonor.twitter.domain.models

data class TwitterList(
    val timestamp: String,
    val twitterList: List<Twitter>
)
