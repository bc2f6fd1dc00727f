/*
 * Describes an offer category read by Gson from snake_case JSON keys; every field is nullable, so
 * a missing key leaves null.
 */
package fr.cyralin.sdk.domain.remote.model.offer

import com.google.gson.annotations.SerializedName

data class CategoryModel(
    @SerializedName("item_type")
    val itemType: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("medias")
    val medias: List<MediaModel>?,
    @SerializedName("links")
    val links: LinkModel?
)
