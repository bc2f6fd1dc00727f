/*
 * Gson model of a media link; href is null when the JSON lacks it.
 */
package fr.cyralin.sdk.domain.remote.model.offer

import com.google.gson.annotations.SerializedName

data class MediaModel(
    @SerializedName("href")
    val href: String?
)
