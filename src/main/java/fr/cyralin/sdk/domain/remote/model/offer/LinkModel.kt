/*
 * Holds the html link found under a CategoryModel's links field.
 */
package fr.cyralin.sdk.domain.remote.model.offer

import com.google.gson.annotations.SerializedName

data class LinkModel(
    @SerializedName("html")
    val html: HtmlModel
)
