/*
 * Decoded envelope of the profile answer: state, timestamp and the profile itself.
 */
package com.melvonor.whoami.data.dataremote.models

data class WhoAmIRemote(
    val state: String,
    val timestamp: String,
    val response: WhoAmIResponseRemote
)
