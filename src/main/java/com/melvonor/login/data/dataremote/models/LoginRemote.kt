/*
 * Holds one login reply: a state, a timestamp and an untyped response map.
 */
package com.melvonor.login.data.dataremote.models

data class LoginRemote(
    val state: String,
    val timestamp: String,
    val response: Map<String, Any>
)
