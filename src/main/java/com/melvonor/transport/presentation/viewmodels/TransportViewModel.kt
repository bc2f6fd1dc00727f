/*
 * Keeps the selected campus and loads that campus's transport types, exposing results and failures
 * as LiveData. getTransportTypes runs a cache read and a remote fetch in parallel. The cached list
 * is posted directly, while the remote list is posted only when isResultUpdated accepts it against
 * the held list. Both subscriptions are stored so that a new request or onCleared can dispose
 * them.
 */
package com.melvonor.transport.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel

import com.melvonor.core.presentation.viewmodels.isResultUpdated
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.transport.domain.usecases.TransportUseCase

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TransportViewModel(private val useCase: TransportUseCase) : ViewModel() {

    private var cacheTypeDisposable: Disposable? = null
    private var remoteTypeDisposable: Disposable? = null

    //    region LiveData
    private val _campus = MutableLiveData<Pair<String, String>>()
    /**
     * Pair equality is structural, so selecting the same campus and url again does not notify
     * observers a second time.
     */
    val campus: LiveData<Pair<String, String>>
            get() = _campus.distinctUntilChanged()

    private val _onTransportFail = MutableLiveData<Pair<Int, String>>()
    val onTransportFail: LiveData<Pair<Int, String>>
        get() = _onTransportFail


    private val _onTransportType = MutableLiveData<Pair<String, List<String>>>()
    val onTransportType: LiveData<Pair<String, List<String>>>
        get() = _onTransportType
    //endregion

    fun selectCampus(campus: String, url: String) {
        _campus.value = Pair(campus, url)
    }

    fun getTransportTypes(campus: String) {

        // Disposing first stops results for a campus requested earlier from arriving after this
        // request.
        cacheTypeDisposable?.dispose()
        remoteTypeDisposable?.dispose()
        cacheTypeDisposable = useCase.getTransportTypeCache(campus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { transportTypes ->
                    _onTransportType.value = Pair(campus, transportTypes)
                }, onError(_onTransportFail)
            )


        remoteTypeDisposable = useCase.getTransportType(campus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { transportTypes ->

                    var currentList: List<String>? = _onTransportType.value?.second
                    // The held list may come from the cache read if that finished first, or be
                    // null if nothing has been posted yet.
                    if (isResultUpdated(currentList, transportTypes)) {
                        _onTransportType.value = Pair(campus, transportTypes)
                    }
                }, onError(_onTransportFail)
            )
    }

    override fun onCleared() {
        // Stops both streams so that no callback writes to LiveData after the ViewModel is gone.
        cacheTypeDisposable?.dispose()
        remoteTypeDisposable?.dispose()
        super.onCleared()
    }
}
