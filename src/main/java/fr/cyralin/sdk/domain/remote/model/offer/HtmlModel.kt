/*
 * Wraps the one href string of a link object.
 */
package fr.cyralin.sdk.domain.remote.model.offer

import com.google.gson.annotations.SerializedName

data class HtmlModel(
    @SerializedName("href")
    val href: String
)
