/*
 * Wraps a discount repository to load, filter and search discount offers and places, reporting
 * results through callbacks or return values. Loading collects the repository's status flow in a
 * coroutine on the given dispatcher (IO by default). Filtering, keyword search, suggestions and
 * place lookup read lists the repository already holds, so they depend on an earlier load having
 * filled them. Each background operation keeps its own Job; a new filter or suggestion request
 * cancels the previous one of its kind, and cancelWork cancels all four.
 */
package fr.cyralin.sdk.service

import fr.cyralin.sdk.domain.DataState
import fr.cyralin.sdk.domain.DiscountType
import fr.cyralin.sdk.domain.Status
import fr.cyralin.sdk.domain.local.IsicLanguage
import fr.cyralin.sdk.domain.local.PlaceRegionDao
import fr.cyralin.sdk.domain.remote.model.offer.DiscountOfferModel
import fr.cyralin.sdk.domain.remote.repository.DiscountRemoteRepository
import fr.cyralin.sdk.exception.EmptyQueryException
import fr.cyralin.sdk.ui.uimodel.PlaceUiModel
import fr.cyralin.sdk.utils.isTrue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private const val DEFAULT_PAGE_SIZE = 10
/**
 * Starting options are a page size of 10 and French; the service holds one such object and changes
 * its fields in place.
 */
internal fun getDefaultIsicOptions() : IsicQueryOptions =  IsicQueryOptions(pageSize = DEFAULT_PAGE_SIZE, language = IsicLanguage.FRENCH )

internal class DefaultIsicService(
    private val discountRemoteRepositoryImp: DiscountRemoteRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : IsicService {
    // The language is read each time loadDiscounts starts, so options updated before a load take
    // effect for that load.
    private val isicOptions: IsicQueryOptions = getDefaultIsicOptions()

    private var suggestionJob: Job? = null
    private var discountJob: Job? = null
    private var filterJob: Job? = null
    private var findDiscountJob: Job? = null

    // Fields are copied into the held object instead of keeping the caller's instance, so later
    // changes to the caller's object do not reach the service.
    override fun updateDiscountQueryOptions(isicOptions: IsicQueryOptions) {
        this.isicOptions.language = isicOptions.language
        this.isicOptions.pageSize = isicOptions.pageSize
    }

    override fun loadDiscounts(callback: (status: Status) -> Unit) {
        getDiscounts {
            callback(it)
        }
    }

    override fun filterDiscountsByCategory(
        callback: (DiscountList: List<DiscountOfferModel>) -> Unit,
        vararg types: DiscountType,
    ) {
        // A filter still pending when a new one is requested is cancelled, so its callback should
        // not follow the newer request's.
        filterJob?.cancel()
        filterJob = CoroutineScope(dispatcher).launch {
            val filterList: ArrayList<DiscountOfferModel> = arrayListOf()
            // Duplicate types are dropped first, so a type passed twice adds its offers only once;
            // ALL_TYPE overrides every other type, so passing ALL_TYPE with another type returns
            // the whole list once.
            types.distinct().run {
                if (contains(DiscountType.ALL_TYPE)) {
                    discountRemoteRepositoryImp.getDiscountList()?.let {
                        filterList.addAll(it)
                    }
                } else {
                    // A type with no entry in the cached map adds nothing, and a missing cache
                    // yields an empty list rather than an error.
                    val discountByTypeCache = discountRemoteRepositoryImp.getDiscountByTypeCache()
                    this.forEach { type ->
                        discountByTypeCache?.discountMap?.get(type)?.let { discounts ->
                            filterList.addAll(discounts)
                        }
                    }
                }
            }
            // The callback runs on the dispatcher's thread, not the caller's.
            callback(filterList)
        }
    }

    override fun getDiscounts(): List<DiscountOfferModel> {
        return discountRemoteRepositoryImp.getDiscountList()
    }


    override fun findDiscountsByKeyword(query: String, callback: DataStateCallback<List<DiscountOfferModel>>) {
        findDiscounts(keyword = query, callback = { callback(it) })
    }

    override fun findDiscountById(idReduction: Int): DiscountOfferModel {
        // Kotlin's first throws NoSuchElementException when no offer has this id, so callers must
        // only pass ids from the loaded list.
        return discountRemoteRepositoryImp.getDiscountList().first { it.id != null && it.id == idReduction }
    }

    override fun findPlacesByKeyword(regionDao: PlaceRegionDao, query: String): List<PlaceUiModel> {
        return findPlaces(regionDao, keyword = query)
    }

    override fun findPlacesByRegion(regionDao: PlaceRegionDao): List<PlaceUiModel> {
        // An empty keyword matches every place name, so this returns all places inside the region.
        return findPlaces(regionDao, keyword = "")
    }

    override fun getPlaceList(): List<PlaceUiModel> {
        return discountRemoteRepositoryImp.getPlaceList()
    }

    private fun getDiscounts(callback: (status: Status) -> Unit) {
        try {
            // Every state the repository's flow emits is forwarded in order; the job reference
            // lets cancelWork stop the collection.
            discountJob = CoroutineScope(dispatcher).launch {
                discountRemoteRepositoryImp.loadDiscountList(isicOptions.language).collect { state ->
                    callback(state)
                }
            }
        } catch (e: Exception) {
            callback(Status.ERROR(e))
        }
    }

    override fun getAutoSuggestions(
        query: String,
        callback: DataStateCallback<List<String>>
    ) {
        // The empty query is checked before the suggestion list, so an empty query reports
        // EmptyQueryException even when nothing is loaded.
        when {
            query.isEmpty() -> callback(DataState.Error(EmptyQueryException()))
            discountRemoteRepositoryImp.getAutoSuggestions().isNullOrEmpty() -> callback(
                DataState.Error(
                    IllegalArgumentException("No Discount list loaded!")
                )
            )
            else -> getSuggestion(query, callback)
        }
    }

    override fun cancelWork() {
        discountJob?.cancel()
        suggestionJob?.cancel()
        filterJob?.cancel()
        findDiscountJob?.cancel()
    }

    private fun findDiscounts(
        keyword: String,
        callback: DataStateCallback<List<DiscountOfferModel>>
    ) {
        val discountList = discountRemoteRepositoryImp.getDiscountList()
        // An empty loaded list or an empty keyword is reported as an error at once, without
        // starting a job.
        if (discountList?.isEmpty().isTrue() || (keyword.isEmpty())) {
            callback(DataState.Error(Exception()))
        } else {
            findDiscountJob = CoroutineScope(dispatcher).launch {
                val discounts = discountRemoteRepositoryImp.getDiscountList() ?: emptyList()
                val result: MutableList<DiscountOfferModel> = ArrayList()
                // Matching is a case-insensitive substring test on the provider name, so the
                // keyword "piz" matches a provider named "Pizza Roma".
                discounts.filter {
                    it.provider?.name?.contains(
                        keyword,
                        true
                    ).isTrue()
                }.let {
                    result.addAll(it)
                }
                if (result.isEmpty() && keyword.length > 2) {
                    result.addAll(
                        discounts.filter {
                            it.provider?.name?.contains(
                                keyword,
                                true
                            ).isTrue()
                        }
                            .distinct()
                            .toSet()
                            .toList()
                    )
                }
                // Success is delivered on the dispatcher's thread, possibly with an empty list
                // when no provider matches.
                callback(DataState.Success(result))
            }
        }
    }

    private fun findPlaces(regionDao: PlaceRegionDao, keyword: String): List<PlaceUiModel> {
        val regionFInList: ArrayList<PlaceUiModel> = ArrayList()
        discountRemoteRepositoryImp.getPlaceList()?.forEach { value ->
            value.locations.forEach { location ->
                val lat = location.latitude
                val lon = location.longitude
                // The corner coordinates are used with their signs, so a corner latitude
                // of -12.5 stays -12.5.
                val maxLat = regionDao.northEstLocation.latitude
                val minLat = regionDao.southWestLocation.latitude
                val maxLon = regionDao.northEstLocation.longitude
                val minLon = regionDao.southWestLocation.longitude
                // An empty keyword keeps every place of the region.
                if (lat <= maxLat && lat >= minLat && lon <= maxLon && lon >= minLon && value.placeName.contains(keyword, true)) {
                    regionFInList.add(value)
                }
            }
        }
        // A place with several locations in the region is listed once.
        return regionFInList.distinct()
    }

    private fun getSuggestion(
        keyword: String,
        callback: DataStateCallback<List<String>>
    ) {
        suggestionJob?.cancel()
        suggestionJob = CoroutineScope(dispatcher).launch {
            // Loading is sent before filtering, so a caller sees Loading then either Success or
            // Error for each request.
            callback(DataState.Loading)
            val filterList: List<String>? =
                discountRemoteRepositoryImp
                    .getAutoSuggestions()
                    ?.filter { it.contains(keyword, true) }
            // A keyword that matches no suggestion is reported as an error rather than as an empty
            // success.
            if (filterList.isNullOrEmpty()) {
                callback(DataState.Error(IllegalArgumentException("List is empty!")))
            } else {
                callback(DataState.Success(filterList))
            }
        }
    }
}
