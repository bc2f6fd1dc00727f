/*
 * Carries one discount offer as read by Gson, nesting the offer, media, provider, category,
 * location and links models; every field is nullable.
 */
package fr.cyralin.sdk.domain.remote.model.offer

import com.google.gson.annotations.SerializedName

/**
 * The JSON key name fills title, and locations fills the single LocationModel in location.
 */
data class DiscountOfferModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("item_type")
    val itemType: String?,
    @SerializedName("offer")
    val offer: OfferModel?,
    @SerializedName("medias")
    val medias: List<MediaModel>?,
    @SerializedName("provider")
    val provider: ProviderModel?,
    @SerializedName("category")
    val category: CategoryModel?,
    @SerializedName("locations")
    val location: LocationModel?,
    @SerializedName("links")
    val links: LinksModel?
)
