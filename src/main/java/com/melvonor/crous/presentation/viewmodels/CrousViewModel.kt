/*
 * Loads the Crous list from cache and from the remote source, picks a selected Crous id, and turns
 * that id into restaurant lists for the UI. Changing _selectedCrousId re-runs three switchMap
 * streams (favourites, cache, remote), and onCrousRestaurant merges the cache and remote streams.
 * Two mediators wait until both restaurants and favourites have emitted before building either a
 * sectioned list or a flat list that the search query then filters. The restaurant streams emit
 * nothing until an id is set, by getCrous or selectCrousId, and search emits nothing until
 * updateSearchQuery sets a query.
 */
package com.melvonor.crous.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.melvonor.core.extensions.empty
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.crous.domain.usecases.CrousUseCase
import com.melvonor.crous.presentation.mappers.CrousDomainMapper
import com.melvonor.crous.presentation.mappers.CrousRestaurantDomainMapper
import com.melvonor.crous.presentation.models.CrousIdListUi
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.internal.Ref

class CrousViewModel(
    private val useCase: CrousUseCase
) : ViewModel() {

    private val _onCrous = MutableLiveData<CrousIdListUi>()
    fun getOnCrous() = _onCrous as LiveData<CrousIdListUi>

    private val _query = MutableLiveData<String>()
    private val _selectedCrousId = MutableLiveData<String?>()
    fun getSelectedCrousId() = _selectedCrousId as LiveData<String?>

    /**
     * A null id maps to a fresh MutableLiveData that never emits, so clearing the selection leaves
     * favourites with no source and detaches the previous id's stream.
     */
    private val onCrousRestaurantFav =
        _selectedCrousId.switchMap { id ->
            id?.let {
                useCase.getCrousRestaurantFav(it).map { list -> CrousRestaurantDomainMapper.mapToUi(list) }
            } ?: MutableLiveData()
        }

    private val onCrousRestaurantCache =
        _selectedCrousId.switchMap { id ->
            id?.let {
                useCase.getCrousRestaurantCache(it).map { list -> CrousRestaurantDomainMapper.mapToUi(list) }
            } ?: MutableLiveData()
        }

    private val onCrousRestaurantRemote =
        _selectedCrousId.switchMap { id ->
            id?.let {
                useCase.getCrousRestaurant(it).map { list -> CrousRestaurantDomainMapper.mapToUi(list) }
            } ?: MutableLiveData()
        }

    /**
     * Both upstream streams re-subscribe when the selected id changes, so this mediator always
     * reflects the current id.
     */
    private val onCrousRestaurant =
        MediatorLiveData<List<CrousRestaurantUiItem.CrousRestaurantUi>>().apply {
            // The cache passes only its first emission after the last remote one. For cache A,
            // cache B, remote C, cache D the output is A, C, D, and B is dropped.
            val cacheFetched = Ref.BooleanRef()
            addSource(onCrousRestaurantCache) {
                if (cacheFetched.element.not()) {
                    cacheFetched.element = true
                    value = it
                }
            }
            addSource(onCrousRestaurantRemote) {
                // Clearing the flag lets the next cache value through again, for example after the
                // id changes.
                cacheFetched.element = false
                value = it
            }
        }

    private val onSearchCrousRestaurant =
        _query.switchMap { query ->
            getCrousRestaurantForSearch().map {
                val listFiltered = it
                    .filter { restaurant ->
                        restaurant.name?.lowercase(Locale.ROOT)?.contains(query.lowercase(Locale.ROOT)) ?: false
                    }
                // A restaurant with a null name never matches. An empty query matches every named
                // restaurant, because any string contains the empty string.
                listFiltered.ifEmpty { listOf<CrousRestaurantUiItem>(CrousRestaurantUiItem.CrousRestaurantNoData(false, "no result")) }
            }
        }

    private val _onCrousFail = MutableLiveData<Pair<Int, String>>()
    fun getOnSearchCrousRestaurant() = onSearchCrousRestaurant as LiveData<List<CrousRestaurantUiItem>>
    fun getOnCrousFail() = _onCrousFail as LiveData<Pair<Int, String>>

    private var onCrousCacheDisposable: Disposable? = null
    private var onCrousRemoteDisposable: Disposable? = null

    /**
     * Disposes both Rx subscriptions so their callbacks cannot write LiveData after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        onCrousRemoteDisposable?.dispose()
        onCrousCacheDisposable?.dispose()
        super.onCleared()
    }

    fun getCrous() {
        // The cache and remote requests run at the same time on the io scheduler and post results
        // on the main thread. Failures from either one go to _onCrousFail.
        onCrousCacheDisposable = useCase
            .getCrousCache()
            .map { CrousDomainMapper.mapToUi(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _onCrous.value = it
                // The cache result picks the first id only when nothing is selected yet, so it
                // never replaces a user's choice.
                it?.response?.firstOrNull()?.id?.let { id ->
                    if (_selectedCrousId.value.isNullOrBlank()) {
                        _selectedCrousId.value = id
                    }
                }
            }, onError(_onCrousFail))

        onCrousRemoteDisposable = useCase
            .getCrous()
            .map { CrousDomainMapper.mapToUi(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _onCrous.value = it
                // The remote result always selects its first id, even over an id the cache or the
                // user already chose.
                it?.response?.firstOrNull()?.id?.let { id -> _selectedCrousId.value = id }
            }, onError(_onCrousFail))
    }

    // Emits once both the restaurants and the favourites have been received
    fun getFilteredCrousRestaurant(): LiveData<List<CrousRestaurantUiItem>> {
        return MediatorLiveData<List<CrousRestaurantUiItem>>().apply {
            // Each output needs a fresh emission from both sources because both flags reset after
            // emitting. Restaurants twice and then favourites once gives one emission. The list is
            // built from the sources' current values, not from the emitted ones.
            var fav = Ref.BooleanRef()
            var rest = Ref.BooleanRef()
            addSource(onCrousRestaurant) {
                rest.element = true
                if (fav.element) {
                    value = getRestaurantsFiltered()
                    fav.element = false
                    rest.element = false
                }
            }
            addSource(onCrousRestaurantFav) {
                fav.element = true
                if (rest.element) {
                    value = getRestaurantsFiltered()
                    fav.element = false
                    rest.element = false
                }
            }
        }
    }

    /**
     * Uses the same pairing of restaurants and favourites but yields the flat list that search
     * filters.
     */
    private fun getCrousRestaurantForSearch(): LiveData<List<CrousRestaurantUiItem.CrousRestaurantUi>> {
        return MediatorLiveData<List<CrousRestaurantUiItem.CrousRestaurantUi>>().apply {
            var fav = Ref.BooleanRef()
            var rest = Ref.BooleanRef()
            addSource(onCrousRestaurant) {
                rest.element = true
                if (fav.element) {
                    value = getRestaurantForSearch()
                    fav.element = false
                    rest.element = false
                }
            }
            addSource(onCrousRestaurantFav) {
                fav.element = true
                if (rest.element) {
                    value = getRestaurantForSearch()
                    fav.element = false
                    rest.element = false
                }
            }
        }
    }

    /**
     * Favourites come first, then restaurants whose id is not a favourite. Favourites {1} and
     * restaurants {1,2} give [fav 1, 2], and a null favourites value keeps every restaurant.
     */
    private fun getRestaurantForSearch(): ArrayList<CrousRestaurantUiItem.CrousRestaurantUi> {
        val restaurants = ArrayList<CrousRestaurantUiItem.CrousRestaurantUi>()
        onCrousRestaurantFav.value?.let { restaurants.addAll(it) }
        onCrousRestaurant.value?.let { it ->
            val restaurantFiltered = it.filter { onCrousRestaurantFav.value?.none { fav -> fav.id == it.id } ?: true }
            restaurants.addAll(restaurantFiltered)
        }
        return restaurants
    }

    /**
     * The result always holds two titles. Each section holds either its items or a no-data
     * placeholder: true for the favourites section, false for the other restaurants.
     */
    private fun getRestaurantsFiltered(): ArrayList<CrousRestaurantUiItem> {
        val list = ArrayList<CrousRestaurantUiItem>()
        list.add(CrousRestaurantUiItem.CrousRestaurantUiTitle(true))

        val favListFilter = onCrousRestaurantFav.value?.filter { true }
        if (favListFilter.isNullOrEmpty()) {
            list.add(CrousRestaurantUiItem.CrousRestaurantNoData(true))
        } else {
            list.addAll(favListFilter)
        }

        list.add(CrousRestaurantUiItem.CrousRestaurantUiTitle(false))

        // Drops restaurants that are already favourites, so no id shows up in both sections.
        val listFilter = onCrousRestaurant.value?.filter { onCrousRestaurantFav.value?.none { fav -> fav.id == it.id } ?: true }
        if (listFilter.isNullOrEmpty()) {
            list.add(CrousRestaurantUiItem.CrousRestaurantNoData(false))
        } else {
            list.addAll(listFilter)
        }

        return list
    }

    fun saveFav(crousRestaurant: CrousRestaurantUiItem.CrousRestaurantUi) {
        // Does nothing while no Crous id is selected. The favourite is stored under the current
        // id.
        _selectedCrousId.value?.let { useCase.saveCrousRestaurantFav(it, CrousRestaurantDomainMapper.uiToCrousRestaurant(crousRestaurant)) }
    }

    fun deleteFav(crousRestaurant: CrousRestaurantUiItem.CrousRestaurantUi) {
        _selectedCrousId.value?.let { useCase.deleteCrousRestaurantFav(it, CrousRestaurantDomainMapper.uiToCrousRestaurant(crousRestaurant)) }
    }

    fun selectCrousId(crousId: String? = null) {
        _selectedCrousId.value = crousId
    }

    fun refreshCrousId() {
        val id = _selectedCrousId.value
        // Setting null first makes each switchMap drop its current source before it is rebuilt for
        // the same id.
        _selectedCrousId.value = null
        _selectedCrousId.value = id
    }

    fun updateSearchQuery(query: String = String.empty) {
        _query.value = query
    }
}
