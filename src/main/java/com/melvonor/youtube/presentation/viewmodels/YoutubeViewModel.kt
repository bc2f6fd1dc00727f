/*
 * Loads YouTube items from a cached source and then a remote source through the use case, maps
 * them to UI models and keeps only those of type "youtube". Each load publishes the list on
 * onYoutube and replaces the search list. onYoutubeSearch re-filters that search list whenever
 * setQuerySearch changes the query. Failures go to onYoutubeFail.
 */
package com.melvonor.youtube.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.melvonor.core.extensions.empty
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.core.utils.SearchUtils
import com.melvonor.youtube.domain.usecases.YoutubeUseCase
import com.melvonor.youtube.presentation.mappers.YoutubeDomainMapper
import com.melvonor.youtube.presentation.models.YoutubeUiItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

class YoutubeViewModel(
    private val useCase: YoutubeUseCase,
    private val searchUtils: SearchUtils
) : ViewModel() {

    companion object {
        private const val TAG = "YoutubeViewModel"
        const val YOUTUBE_TYPE = "youtube"
    }

    /**
     * Assigned only once a load starts, so every dispose is guarded with isInitialized.
     */
    private lateinit var cacheDisposable: Disposable
    private lateinit var remoteDisposable: Disposable

    private val mapper = YoutubeDomainMapper
    private val _onYoutube = MutableLiveData<List<YoutubeUiItem.BaseUi>>()
    val onYoutube: LiveData<List<YoutubeUiItem.BaseUi>>
        get() = _onYoutube

    private val _onYoutubeFail = MutableLiveData<Pair<Int, String>>()
    val onYoutubeFail: LiveData<Pair<Int, String>>
        get() = _onYoutubeFail

    /**
     * Replaced, not mutated, on each load; search results recompute only when the query changes,
     * so a later load shows up only after the next setQuerySearch.
     */
    private var onSearchData: MutableList<YoutubeUiItem.MatchSearchResultUi> = mutableListOf()

    private val querySearch = MutableLiveData<String>()

    /**
     * A blank query yields a LiveData with no value, so observers get nothing. A non-blank query
     * with no loaded data, or with no matches, yields a single EmptySearchResultUi.
     */
    val onYoutubeSearch: LiveData<List<YoutubeUiItem>> = querySearch.switchMap { query ->
        when {
            query.isNullOrBlank() -> {
                MutableLiveData()
            }
            else -> {
                onSearchData
                    .takeIf {
                        it.isNotEmpty()
                    }?.let {
                        // Filters a copy, so a load that replaces onSearchData mid-search does not
                        // touch the list being read.
                        containString(it.toMutableList(), query)
                    }?.map { item ->
                        item.copy(query = query)
                    }.let {
                        MutableLiveData(it.orEmpty().ifEmpty { listOf(YoutubeUiItem.EmptySearchResultUi) })
                    }
            }
        }
    }

    /**
     * Calling with no argument takes the blank-query branch and clears results.
     */
    fun setQuerySearch(text: String = String.empty) {
        querySearch.value = text
    }

    /**
     * Keeps items whose title or content contains the query; for three cached items with one title
     * match, the result has one element.
     */
    private fun containString(
        cache: List<YoutubeUiItem.MatchSearchResultUi>,
        query: String,
    ): List<YoutubeUiItem.MatchSearchResultUi> {
        val filterList = mutableListOf<YoutubeUiItem.MatchSearchResultUi>()
        if (query.isNotEmpty()) {
            // An item matches when either its title or its content contains the query
            cache.filter { item ->
                searchUtils.containsIgnoreCaseAndAccents(
                    item.title,
                    query
                ) || searchUtils.containsIgnoreCaseAndAccents(
                    item.content,
                    query
                )
            }.forEach { item ->
                filterList.add(item)
            }
        }
        return filterList
    }

    fun getData() {
        // Starts the cache load first; both loads write the same LiveData, so whichever emits last
        // wins.
        getCacheData()
        val remote = useCase.getRemote()
        // Disposing the previous subscription stops a repeated call from leaving two remote
        // subscriptions feeding the LiveData.
        if (::remoteDisposable.isInitialized) remoteDisposable.dispose()
        remoteDisposable = remote.map {
            mapper.mapToUi(it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val data = it.youtubeList.filter { it.type_2 == YOUTUBE_TYPE }
                // Stamps the current query into each item; the search copy later overrides it with
                // the active query.
                onSearchData = data.map { it.toMatchSearchResultUi(querySearch.value) }.toMutableList()
                _onYoutube.value = data
            }, onError(_onYoutubeFail))
    }

    fun getCacheData() {
        val cache = useCase.getCache()
        if (::cacheDisposable.isInitialized) cacheDisposable.dispose()
        cacheDisposable = cache.map {
            mapper.mapToUi(it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val data = it.youtubeList.filter { it.type_2 == YOUTUBE_TYPE }
                onSearchData = data.map { it.toMatchSearchResultUi(querySearch.value) }.toMutableList()
                _onYoutube.value = data
            }, onError(_onYoutubeFail))
    }

    override fun onCleared() {
        // Guards are needed because getData may never have run.
        if (::cacheDisposable.isInitialized) {
            cacheDisposable.dispose()
        }
        if (::remoteDisposable.isInitialized) {
            remoteDisposable.dispose()
        }
        super.onCleared()
    }
}
