/*
 * Loads Facebook-type items from cache and then from remote and publishes them to the screen, and
 * runs a text search over the loaded items. getData calls getCacheData first and then subscribes
 * to the remote source; each result is mapped, filtered, stored as searchable items and posted to
 * onFacebook. Errors from either source are passed to onError with onFacebookFail. A query set
 * through setQuerySearch drives onFacebookSearch by filtering whatever items were loaded last.
 */
package com.melvonor.facebook.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.melvonor.core.extensions.empty
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.core.utils.SearchUtils
import com.melvonor.facebook.domain.usecases.FacebookUseCase
import com.melvonor.facebook.presentation.mappers.FacebookDomainMapper
import com.melvonor.facebook.presentation.models.FacebookUiItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FacebookViewModel (private val useCase: FacebookUseCase,
                         private val searchUtils: SearchUtils
): ViewModel() {

    /**
     * Each source keeps its one active subscription here, so a repeated load disposes the earlier
     * one before subscribing again.
     */
    private var cacheDisposable: Disposable? = null
    private var remoteDisposable: Disposable? = null
    private val mapper = FacebookDomainMapper
    private val _onFacebook = MutableLiveData<List<FacebookUiItem.BaseUi>?>()
    val onFacebook: LiveData<List<FacebookUiItem.BaseUi>?> = _onFacebook

    private val _onFacebookFail = MutableLiveData<Pair<Int, String>>()
    val onFacebookFail: LiveData<Pair<Int, String>> = _onFacebookFail

    /**
     * Replaced, not appended, on every cache or remote result, so search sees only the latest
     * load.
     */
    private var onSearchData: MutableList<FacebookUiItem.MatchSearchResultUi> = mutableListOf()

    private val querySearch = MutableLiveData<String>()

    fun setQuerySearch(text: String = String.empty) {
        querySearch.value = text
    }

    /**
     * switchMap builds a fresh LiveData for each new query value. For example, with three loaded
     * items of which one matches, it emits a list of that one item copied with the query. With no
     * match, it emits only EmptySearchResultUi.
     */
    val onFacebookSearch: LiveData<List<FacebookUiItem>> = querySearch.switchMap { query ->
        if (query.isNullOrBlank()) {
            // A blank query returns a LiveData with no value, so observers get nothing rather than
            // an empty list.
            MutableLiveData<List<FacebookUiItem>>()
        } else {
            // Search only within the items already loaded
            onSearchData
                .takeIf { it.isNotEmpty() }
                ?.toMutableList()
                ?.containString(query)
                ?.map { it.copy(query) }
                .let { result ->
                    // No match (or nothing loaded yet) shows the empty search state
                    val restoredResult = if (result.isNullOrEmpty()) {
                        listOf(FacebookUiItem.EmptySearchResultUi)
                    } else {
                        result
                    }
                    MutableLiveData<List<FacebookUiItem>>(restoredResult)
                }
        }
    }

    /**
     * Keeps the receiver's order and returns a read-only copy. It returns an empty list when the
     * query has no characters.
     */
    private fun List<FacebookUiItem.MatchSearchResultUi>.containString(query: String): List<FacebookUiItem.MatchSearchResultUi> {
        val result = mutableListOf<FacebookUiItem.MatchSearchResultUi>()
        if (query.length > 0) {
            val trimmedQuery = query
            // An item matches when its title or its content contains the query
            val containQuery = filter {
                searchUtils.containsIgnoreCaseAndAccents(it.title, trimmedQuery)
                        || searchUtils.containsIgnoreCaseAndAccents(it.content, trimmedQuery)
            }

            containQuery
                .forEach {
                    result.add(it)
                }
        }
        return result.toList()
    }

    companion object {
        const val FACEBOOK_TYPE = "facebook"
        private const val TAG = "FacebookViewModel"
    }

    fun getData(){
        getCacheData()
        // Drops a remote request still in flight so an older response cannot overwrite a newer
        // one.
        remoteDisposable?.dispose()
        useCase.getRemote()
            .map { mapper.mapToUi(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                val dataFilter = data.facebookList.filter {
                    it.type2 == "facebook"
                }
                // Items are built with the query current at load time, which may be null if no
                // query was set yet.
                onSearchData = dataFilter.map { it.toMatchSearchResultUi(querySearch.value) }.toMutableList()
                _onFacebook.value = dataFilter
            }, onError(_onFacebookFail)).apply { remoteDisposable = this }
    }

    fun getCacheData(){
        cacheDisposable?.dispose()
        useCase.getCache()
            .map { mapper.mapToUi(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                val dataFilter = data.facebookList.filter {
                    it.type2 == "facebook"
                }
                // Overwritten again when the remote result arrives, since getData subscribes to
                // both sources.
                onSearchData = dataFilter.map { it.toMatchSearchResultUi(querySearch.value) }.toMutableList()
                _onFacebook.value = dataFilter
            }, onError(_onFacebookFail)).apply { cacheDisposable = this }
    }

    /**
     * Stops both subscriptions so no callback writes to LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        cacheDisposable?.dispose()
        remoteDisposable?.dispose()
        super.onCleared()
    }
}
