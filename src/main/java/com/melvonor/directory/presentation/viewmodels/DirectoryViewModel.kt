/*
 * Exposes directory search results, loading state, errors and bookmarked entries to the UI as
 * LiveData. A remote search runs through Rx on the io scheduler, and its result, loading and error
 * values are set on the main thread. A local search filters a list the caller supplies. Bookmarked
 * entries reload whenever refreshFav fires a trigger, which switchMaps to the use case's
 * getDirectory LiveData. Errors pass through the use case's parseError before they are mapped for
 * the UI.
 */
package com.melvonor.directory.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.melvonor.core.extensions.empty
import com.melvonor.directory.domain.usecases.DirectoryUseCase
import com.melvonor.directory.presentation.mappers.DirectoryDomainMapper
import com.melvonor.directory.presentation.mappers.DirectoryErrorDomainMapper
import com.melvonor.directory.presentation.mappers.ReverseDirectoryDomainMapper
import com.melvonor.directory.presentation.models.DirectoryUi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

class DirectoryViewModel(
    private val directoryUseCase: DirectoryUseCase
) : ViewModel() {

    private var disposable: Disposable? = null
    private var directoryDisposable: Disposable? = null

    private val _refreshFav = MutableLiveData<Unit>()
    /**
     * Each refreshFav call switches to a fresh getDirectory source, so nothing loads until
     * refreshFav is first called.
     */
    private val _onDirectoryFav = _refreshFav.switchMap {
        directoryUseCase.getDirectory()
    }
    val onDirectoryFav = _onDirectoryFav.map { directoryMapList ->
        directoryMapList.map {
            DirectoryDomainMapper.mapDirectoryToUi(it)
        }
    }

    /*Directory list result*/
    private val _onSearchResult = MutableLiveData<List<DirectoryUi>>()
    val onSearchResult: LiveData<List<DirectoryUi>>
        get() = _onSearchResult

    private val _onSearchLoading = MutableLiveData(false)
    val onSearchLoading: LiveData<Boolean>
        get() = _onSearchLoading

    /*Error*/
    private val _onSearchError = MutableLiveData<Throwable>()
    private val _onParseSearchError = _onSearchError.switchMap {
        directoryUseCase.parseError(it)
    }
    val onSearchResultError = _onParseSearchError.map {
        it?.let { DirectoryErrorDomainMapper.mapToUi(it) }
    }

    fun isDirectoryFav(uid : String) = directoryUseCase.isBookmarked(uid)

    fun saveDirectory(directoryUi: DirectoryUi) {
        directoryUseCase.saveDirectory(ReverseDirectoryDomainMapper.mapToDomain(directoryUi))
    }

    fun deleteDirectory(directoryUi: DirectoryUi) {
        directoryUseCase.deleteDirectory(ReverseDirectoryDomainMapper.mapToDomain(directoryUi))
    }

    fun searchDirectory(query: String) {
        _onSearchLoading.value = true
        // Disposing the earlier subscription stops a slower old response from overwriting the
        // results of a newer query.
        directoryDisposable?.dispose()
        directoryDisposable = directoryUseCase.directorySearch(query)
            .map { DirectoryDomainMapper.mapToUi(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _onSearchResult.value = it.directoryList
                _onSearchLoading.value = false
                // An empty result list pushes null into the error chain rather than a Throwable.
                if (it.directoryList.isEmpty()) _onSearchError.value = null
            }, {
                // On failure the list is cleared first, so observers don't keep the previous
                // results next to the new error.
                _onSearchResult.value = listOf()
                _onSearchError.value = it
                _onSearchLoading.value = false
            })
    }

    fun searchLocalDirectory(list: List<DirectoryUi>, query: String) {
        val locale = Locale.getDefault()
        // Matches a substring case-insensitively in the default locale, so the query "lib" matches
        // the name "Main Library". A null name is compared as String.empty.
        val filteredList = list.filter { directory ->
            (directory.name?.toLowerCase(locale) ?: String.empty).contains(query.toLowerCase(locale))
        }
        // Unlike searchDirectory, this never changes the loading state.
        if (filteredList.isEmpty()) _onSearchError.value = null
        _onSearchResult.value = filteredList
    }

    fun refreshFav() {
        _refreshFav.value = Unit
    }

    /**
     * Disposing here keeps pending search callbacks from setting LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        directoryDisposable?.dispose()
        super.onCleared()
    }
}
