/*
 * Gson maps an authentication response's "status" and "result" JSON keys onto it.
 */
package fr.cyralin.sdk.domain.remote.model

import com.google.gson.annotations.SerializedName

data class AuthenticateModel(
    @SerializedName("status")
    val status: String,
    @SerializedName("result")
    val result: Boolean
)
