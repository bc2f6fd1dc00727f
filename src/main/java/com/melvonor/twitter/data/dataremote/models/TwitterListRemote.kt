/*
 * The decoded envelope: a state, a timestamp and the list of items.
 */
package com.melvonor.twitter.data.dataremote.models

data class TwitterListRemote(
    val state: String,
    val timestamp: String,
    val response: List<TwitterRemote>
)
