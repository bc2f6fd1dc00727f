/*
 * Loads knowledgebase data from a cache and a remote source through the use case, maps it to UI
 * items and publishes it on the main thread through onDataSuccess. onKnowledgebase derives the
 * visible category list from each emission and, as a side effect, rebuilds onSearchData, a
 * flattened list of the first category's tree. onKnowledgebaseSearch filters that list by the
 * query set with setQuerySearch. Search reads onSearchData only when the query changes, and
 * LiveData.map runs only while observed, so search results reflect whatever onKnowledgebase last
 * built. Subscriptions are replaced on each load and disposed in onCleared.
 */
package com.melvonor.knowledgebase.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.core.utils.SearchUtils
import com.melvonor.knowledgebase.domain.usecases.KnowledgebaseUseCase
import com.melvonor.knowledgebase.presentation.mappers.KnowledgebaseDomainMapper
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseTranslationUi
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem
import com.melvonor.knowledgebase.presentation.tools.FilterUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class KnowledgebaseViewModel(
    val useCase: KnowledgebaseUseCase,
    private val searchUtils: SearchUtils,
    private val isLogged: Boolean
) : ViewModel() {

    /**
     * Nullable and disposed with a safe call, while remoteDisposable is lateinit and must be
     * checked with isInitialized before each dispose.
     */
    private var cacheDisposable: Disposable? = null
    private lateinit var remoteDisposable: Disposable

    /**
     * Written by getData, getCacheData and getNewRemote alike, so observers see whichever result
     * reaches the main thread last.
     */
    private val onDataSuccess = MutableLiveData<List<KnowledgebaseUiItem.BaseUi>>()
    /**
     * Exposes failures read-only; every loader routes its errors into onDataFail through onError.
     */
    fun getOnKnowledgebaseFail() = onDataFail as LiveData<Pair<Int, String>>
    private val onDataFail: MutableLiveData<Pair<Int, String>> =
        MutableLiveData()

    private val mapper = KnowledgebaseDomainMapper

    // Filters the visible categories and rebuilds the flattened search index from the first one,
    // without the root entry itself
    val onKnowledgebase: LiveData<List<KnowledgebaseUiItem.BaseUi>> = onDataSuccess.map { data ->
        FilterUtils().filterVisibilityCategories(data, isLogged, 0)
            .let { filteredData ->
                filteredData.take(1).toMutableList()
                    .map { it.toMatchSearchResultUi() }
                    .let { mapped ->
                        onSearchData = mapped.flatten()
                        // flatten lists each parent before its subcategories, so index 0 is the
                        // first category's own entry when it passes visibility. It is only removed
                        // when present.
                        mapped.firstOrNull()?.let { root ->
                            if (onSearchData.firstOrNull() === root) onSearchData.removeAt(0)
                        }
                    }
                // This result is what onKnowledgebase emits, while the search index above is built
                // from the visibility-filtered list before this step.
                FilterUtils().filterCategories(filteredData)
            }
    }

    /**
     * Replaced on each onKnowledgebase emission; while it is empty, any non-blank query returns
     * only the EmptySearchResultUi(-1) placeholder.
     */
    private var onSearchData: ArrayList<KnowledgebaseUiItem.MatchSearchResultUi> = arrayListOf()

    private val querySearch = MutableLiveData<String>()
    /**
     * The default empty string counts as blank, so calling this with no argument clears the
     * results to a LiveData with no value.
     */
    fun setQuerySearch(text: String = "") {
        querySearch.value = text
    }

    /**
     * A blank query maps to a LiveData with no value. Otherwise it maps to the matches, each
     * copied with the query, or to a single EmptySearchResultUi(-1) when nothing matches.
     */
    val onKnowledgebaseSearch: LiveData<List<KnowledgebaseUiItem>> = querySearch.switchMap { query ->
        if (query.isNullOrBlank()) MutableLiveData()
        else MutableLiveData(
            onSearchData.takeIf { data -> data.isNotEmpty() }
                ?.also { data -> FilterUtils().filterCategories(data) }
                ?.toMutableList()
                ?.containString(query)?.map { it.copy(query = query) }
                ?.takeIf { list -> list.isNotEmpty() }
                ?: listOf(KnowledgebaseUiItem.EmptySearchResultUi(-1))
        ) as LiveData<List<KnowledgebaseUiItem>>
    }

    /**
     * Starts the cache load, then cancels any pending remote request before starting a new one.
     */
    fun getData() {
        getCacheData()
        if (::remoteDisposable.isInitialized) remoteDisposable.dispose()
        remoteDisposable = useCase.getRemote()
            .map { data -> mapper.mapToUi(data) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onDataSuccess.value = it
            }, onError(onDataFail))
    }

    fun getCacheData() {
        // Cancels an earlier cache load so a stale result can't overwrite newer data.
        cacheDisposable?.dispose()
        cacheDisposable = useCase.getCache()
            .map { data -> mapper.mapToUi(data) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onDataSuccess.value = it
            }, onError(onDataFail))
    }

    /**
     * Same remote pipeline as getData without the cache load; it shares remoteDisposable, so it
     * also cancels a remote request started by getData.
     */
    fun getNewRemote() {
        if (::remoteDisposable.isInitialized) remoteDisposable.dispose()
        remoteDisposable = useCase.getNewRemote()
            .map { data -> mapper.mapToUi(data) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onDataSuccess.value = it
            }, onError(onDataFail))
    }

    override fun onCleared() {
        cacheDisposable?.dispose()
        // The isInitialized check avoids an UninitializedPropertyAccessException when no remote
        // load was ever started.
        if (::remoteDisposable.isInitialized) remoteDisposable.dispose()
        super.onCleared()
    }

    /**
     * Keeps items whose first translation's title or content contains the query, as judged by
     * searchUtils. Content is skipped when null, and an empty query keeps every item. Each item
     * needs at least one translation, and the first must be a KnowledgebaseTranslationUi, or the
     * index or cast throws.
     */
    private fun <T : KnowledgebaseUiItem.ContentComparatorUi<T>> MutableList<T>.containString(query: String) =
        ArrayList<T>().apply {
            if (query.isNotEmpty()) {
                this@containString.filter { item ->
                    val translation = (item.translations[0] as KnowledgebaseTranslationUi)
                    val title = translation.title
                    val content = translation.content
                    searchUtils.containsIgnoreCaseAndAccents(title, query) ||
                            (content != null && searchUtils.containsIgnoreCaseAndAccents(content, query))
                }.let(::addAll)
            } else addAll(this@containString)
        }

    // Public items are always kept, private ones only for logged users
    private fun <T : KnowledgebaseUiItem.ContentComparatorUi<T>> Collection<T>.flatten(parentId: Int? = null): ArrayList<T> =
        ArrayList<T>().also { list ->
            filterNotNull().forEach { child ->
                if (
                    (isLogged && child.visibility in listOf("all", "private", "tags", "profiles")) ||
                    child.visibility in listOf("all", "public", "tags", "profiles")
                )
                    // Visibility "all", "tags" and "profiles" always pass, "public" passes always
                    // and "private" passes only when isLogged. A child that fails is dropped, but
                    // its subcategories are still walked, so a visible item under a hidden parent
                    // is still listed.
                    list.add(child)
                child.subcategories?.flatten(child.id)?.takeIf { flatten -> flatten.isNotEmpty() }
                    ?.let(list::addAll)
            }
        }
}
