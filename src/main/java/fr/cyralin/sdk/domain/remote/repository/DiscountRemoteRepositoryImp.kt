/*
 * Fetches one large page of discounts from the API and fills in-memory caches with the offers,
 * their mapped places and the provider-name suggestions. It also groups the offers by category
 * type. loadDiscountList is the only writer, and the getters read whatever the last successful
 * load stored. Before any load succeeds, they return empty lists or a null grouping. Progress is
 * reported as LOADING, then SUCCESS or ERROR, and catch turns any thrown exception into ERROR.
 */
package fr.cyralin.sdk.domain.remote.repository

import fr.cyralin.sdk.domain.DiscountType
import fr.cyralin.sdk.domain.Status
import fr.cyralin.sdk.domain.cache.Cache
import fr.cyralin.sdk.domain.cache.CacheData
import fr.cyralin.sdk.domain.cache.DiscountByTypeCache
import fr.cyralin.sdk.domain.local.IsicLanguage
import fr.cyralin.sdk.domain.remote.DiscountApi
import fr.cyralin.sdk.domain.remote.model.offer.DiscountOfferModel
import fr.cyralin.sdk.ui.uimodel.PlaceUiModel
import fr.cyralin.sdk.utils.mapDiscountListToLocationUiList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

private const val DEFAULT_PAGE = 1

/**
 * Page size for the single request, so the whole list is expected to fit in one page; offers
 * beyond it are never fetched.
 */
private const val MAX_LENGTH = 10000

class DiscountRemoteRepositoryImp(
    private val discountApi: DiscountApi,
    private val discountCache: Cache<List<DiscountOfferModel>> = Cache(),
    private val locationCache: Cache<List<PlaceUiModel>> = Cache(),
    private val discountWithPlacesCache: Cache<List<DiscountOfferModel>> = Cache(),
    private val autoSuggestionCache: Cache<List<String>> = Cache()
) : DiscountRemoteRepository {

    /**
     * Replaced as a whole on each successful load and stays null until then.
     */
    private var discountByTypeCache: DiscountByTypeCache? = null

    override fun getDiscountList(): List<DiscountOfferModel> = discountCache.getCache().orEmpty()

    override fun getPlaceList(): List<PlaceUiModel> = locationCache.getCache().orEmpty()

    override fun getAutoSuggestions(): List<String> = autoSuggestionCache.getCache().orEmpty()

    override fun getDiscountByTypeCache(): DiscountByTypeCache? = discountByTypeCache

    override suspend fun loadDiscountList(language: IsicLanguage): Flow<Status> = flow {
        emit(Status.LOADING)
        val model = discountApi.loadDiscounts(
            language.language,
            DEFAULT_PAGE,
            MAX_LENGTH
        )
        // A null or empty list counts as a failure and leaves the earlier caches untouched.
        if (model.dataList.isNullOrEmpty()) {
            emit(Status.ERROR(Exception("List is empty!")))
        } else {
            // The caches are filled and the grouping rebuilt before SUCCESS is emitted, so
            // collectors see the new data by the time they receive SUCCESS.
            addToCache(model.dataList!!)
            filterDiscountList(model.dataList!!)
            emit(Status.SUCCESS)
        }
    }.catch { e -> emit(Status.ERROR(e)) }

    private fun filterDiscountList(discountList: List<DiscountOfferModel>) {
        fun filterListByType(type: DiscountType, list: List<DiscountOfferModel>) : List<DiscountOfferModel> {
            // Offers with a null category, or with a slug matching none of the six types, end up
            // in no group.
            return list.filter { discount -> type.type == discount.category?.slug }
        }

        val map = mapOf(
            DiscountType.TRAVEL_TYPE to filterListByType(DiscountType.TRAVEL_TYPE, discountList),
            DiscountType.LEISURE_TYPE to filterListByType(DiscountType.LEISURE_TYPE, discountList),
            DiscountType.SHOPPING_TYPE to filterListByType(DiscountType.SHOPPING_TYPE, discountList),
            DiscountType.SPORT_TYPE to filterListByType(DiscountType.SPORT_TYPE, discountList),
            DiscountType.STUDY_TYPE to filterListByType(DiscountType.STUDY_TYPE, discountList),
            DiscountType.CINEMA_TYPE to filterListByType(DiscountType.CINEMA_TYPE, discountList)
        )
        discountByTypeCache = DiscountByTypeCache(map)
    }

    private fun addToCache(list: List<DiscountOfferModel>) {
        clearCache()
        locationCache.addCache(CacheData(list.mapDiscountListToLocationUiList()))
        discountCache.addCache(CacheData(list))
        discountWithPlacesCache.addCache(CacheData(list))
        // Offers without a provider are skipped, and duplicate provider names are kept.
        val suggestions = list.mapNotNull { offer -> offer.provider?.name }
        autoSuggestionCache.addCache(CacheData(suggestions))
    }

    private fun clearCache() {
        discountCache.clear()
        locationCache.clear()
        discountWithPlacesCache.clear()
    }

}
