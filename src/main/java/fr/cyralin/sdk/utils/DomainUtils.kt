/*
 * Turns discount offer models into place UI models for display. Offers with no id, no location
 * entries or no category slug are dropped. Each kept offer becomes one PlaceUiModel built from its
 * first location, and all of its coordinates become Location objects.
 */
package fr.cyralin.sdk.utils

import android.location.Location

import fr.cyralin.sdk.domain.DiscountType
import fr.cyralin.sdk.domain.remote.model.offer.DiscountOfferModel
import fr.cyralin.sdk.ui.uimodel.PlaceUiModel

private const val LOCATION_PROVIDER = "network"
private const val DEFAULT_ICON_POSITION = 0

/**
 * A null location or null list gives a null isEmpty result, which isFalse rejects, so those offers
 * are dropped just like empty lists. Unknown slugs fall back to ALL_TYPE.
 */
fun List<DiscountOfferModel>.mapDiscountListToLocationUiList() =
    filter { model ->
        model.id != null &&
            (model.location?.locationDataModel?.isEmpty()).isFalse() &&
            !model.category?.slug.isNullOrEmpty()
    }.map { offerModel ->
        val model = offerModel.location?.locationDataModel?.get(0)
        PlaceUiModel(
            placeId = model?.id.orDefault(),
            discountId = offerModel.id.orDefault(),
            placeName = offerModel.provider?.name ?: "",
            placeAddress = model?.address ?: "",
            placeDescription = offerModel.summary ?: "",
            locations = mapDiscountModelToLocationModels(offerModel),
            discountUrl = offerModel.links?.htmml?.href ?: "",
            discountIconUrl = offerModel.medias?.getOrNull(DEFAULT_ICON_POSITION)?.href ?: "",
            discountType = DiscountTypeUtils.fromString(
                offerModel.category?.slug ?: ""
            ) ?: DiscountType.ALL_TYPE
        )
    }

private fun mapDiscountModelToLocationModels(offerModel: DiscountOfferModel): MutableList<Location> =
    offerModel.location?.locationDataModel?.map {
        // Only latitude and longitude are set, under the network provider name.
        Location(LOCATION_PROVIDER).apply {
            latitude = it.latitude
            longitude = it.longitude
        }
    }.orEmpty().toMutableList()
