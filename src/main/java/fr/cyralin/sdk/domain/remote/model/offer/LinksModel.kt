/*
 * Groups an offer's self, html and locations links; the JSON key self fills the property medias.
 */
package fr.cyralin.sdk.domain.remote.model.offer

import com.google.gson.annotations.SerializedName

data class LinksModel(
    @SerializedName("self")
    val medias: HtmlModel?,
    @SerializedName("html")
    val htmml: HtmlModel?,
    @SerializedName("locations")
    val locations: HtmlModel?
)
