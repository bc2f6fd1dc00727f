package fr.cyralin.sdk.domain.remote.model.offer

import com.google.gson.annotations.SerializedName

/**
 * The places of an offer, listed under "values" as in the pages of the same service.
 */
data class LocationModel(
    @SerializedName("values")
    val locationDataModel: List<LocationDataModel>?
)

data class LocationDataModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
