/*
 * Loads Twitter items from a cache source and a remote source through the use case, maps each
 * result to UI models on an IO thread and posts the list to onTwitter on the main thread. Failures
 * go through onError into onTwitterFail. Both sources write the same LiveData, so whichever emits
 * last sets the shown list. A query LiveData drives a filtered view of that list.
 */
package com.melvonor.twitter.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.core.utils.SearchUtils
import com.melvonor.twitter.domain.usecases.TwitterUseCase
import com.melvonor.twitter.presentation.mappers.TwitterDomainMapper
import com.melvonor.twitter.presentation.models.TwitterUi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TwitterViewModel(
    private val useCase: TwitterUseCase,
    private val searchUtils: SearchUtils
) : ViewModel() {

    private val mapper = TwitterDomainMapper
    /**
     * Kept so that getData and onCleared can cancel an in-flight load.
     */
    private var cacheDisposable: Disposable? = null
    private var remoteDisposable: Disposable? = null

    private val _onTwitter = MutableLiveData<List<TwitterUi>>()
    val onTwitter: LiveData<List<TwitterUi>> get() = _onTwitter

    private val _onTwitterFail = MutableLiveData<Pair<Int, String>>()
    val onTwitterFail: LiveData<Pair<Int, String>> get() = _onTwitterFail

    /**
     * Reset to false after each successful load from either source.
     */
    private val _onRefresh = MutableLiveData(false)

    private val _querySearch = MutableLiveData(String.empty)
    val querySearch: LiveData<String> get() = _querySearch

    /**
     * Recomputed only when querySearch changes, using onTwitter's value at that moment; a newer
     * list shows up here only after the query is set again. Matching items are copied with the
     * query, so the full list keeps none.
     */
    val onTwitterSearch: LiveData<List<TwitterUi>> = querySearch.map { query ->
        return@map if (query.isBlank()) onTwitter.value ?: emptyList()
        else onTwitter.value?.takeIf { it.isNotEmpty() }
            ?.let { cache -> containString(cache, query).map { it.copy(query = query) } }
            ?: emptyList()
    }

    fun getData() {

        // Cancelling first stops an older request from overwriting the results of this newer call.
        cacheDisposable?.dispose()
        remoteDisposable?.dispose()
        cacheDisposable = useCase.getCache()
            .map { mapper.mapToUi(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _onTwitter.value = it.twitterList; _onRefresh.value = false },
                onError(_onTwitterFail)
            )

        // Subscribed alongside the cache stream rather than after it, so the two may finish in
        // either order.
        remoteDisposable = useCase.getRemote()
            .map { mapper.mapToUi(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _onTwitter.value = it.twitterList; _onRefresh.value = false },
                onError(_onTwitterFail)
            )
    }

    /**
     * Disposing here keeps the subscribe callbacks from writing to LiveData after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        cacheDisposable?.dispose()
        remoteDisposable?.dispose()
        super.onCleared()
    }

    //region Search
    fun updateQuery(query: String = "") {
        // setValue must be called on the main thread. The default blank query makes
        // onTwitterSearch return the whole list.
        _querySearch.value = query
    }

    /**
     * Keeps the cache order. An item is kept if its non-blank title matches the query by
     * searchUtils, or else if its non-blank content does. So an item with a blank title and
     * matching content is kept.
     */
    private fun containString(cache: List<TwitterUi>, query: String): ArrayList<TwitterUi> {
        val collector = arrayListOf<TwitterUi>()
        // An empty query yields an empty list here, though onTwitterSearch handles blank queries
        // before calling this.
        if (query.isNotEmpty()) {
            cache.filter { item ->
                (item.title.isNotNullOrBlank() && searchUtils.containsIgnoreCaseAndAccents(item.title.toString(), query))
                        || (item.content.isNotNullOrBlank() && searchUtils.containsIgnoreCaseAndAccents(item.content.toString(), query))
            }
                .forEach { collector.add(it) }
        }
        return collector
    }

    //endregion
}
