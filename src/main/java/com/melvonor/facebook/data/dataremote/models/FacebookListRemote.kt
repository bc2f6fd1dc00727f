/*
 * Holds one remote Facebook response: a state, a timestamp and the list of entries.
 */
package com.melvonor.facebook.data.dataremote.models

data class FacebookListRemote(
    val state: String,
    val timestamp: String,
    val response: List<FacebookRemote>
)
