/*
 * Defines a discount source. loadDiscountList reports loading progress as Status values, while the
 * getters synchronously return discounts, places, suggestions and a grouping by type that may be
 * null.
 */
package fr.cyralin.sdk.domain.remote.repository

import fr.cyralin.sdk.domain.Status
import fr.cyralin.sdk.domain.cache.DiscountByTypeCache
import fr.cyralin.sdk.domain.local.IsicLanguage
import fr.cyralin.sdk.domain.remote.model.offer.DiscountOfferModel
import fr.cyralin.sdk.ui.uimodel.PlaceUiModel
import kotlinx.coroutines.flow.Flow

interface DiscountRemoteRepository {

    fun getDiscountList(): List<DiscountOfferModel>

    fun getPlaceList(): List<PlaceUiModel>

    fun getAutoSuggestions(): List<String>

    fun getDiscountByTypeCache(): DiscountByTypeCache?

    suspend fun loadDiscountList(language: IsicLanguage): Flow<Status>

}
