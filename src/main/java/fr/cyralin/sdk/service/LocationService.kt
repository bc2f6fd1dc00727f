/*
 * Declares place lookups: keyword search and region listing both take a PlaceRegionDao, while
 * getPlaceList takes nothing and returns directly.
 */
package fr.cyralin.sdk.service

import fr.cyralin.sdk.domain.local.PlaceRegionDao
import fr.cyralin.sdk.ui.uimodel.PlaceUiModel

interface LocationService {

    fun findPlacesByKeyword(placeRegionDao: PlaceRegionDao, query: String): List<PlaceUiModel>
    fun findPlacesByRegion(regionDao: PlaceRegionDao): List<PlaceUiModel>

    fun getPlaceList(): List<PlaceUiModel>

}
