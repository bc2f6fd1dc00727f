/*
 * Gson model of an offer provider, holding only its name, which may be null.
 */
package fr.cyralin.sdk.domain.remote.model.offer

import com.google.gson.annotations.SerializedName

data class ProviderModel(
    @SerializedName("name")
    val name: String?
)
