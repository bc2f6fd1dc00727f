/*
 * Loads departures in two steps. The cached list is read and published first. Only after that read
 * terminates, whether with success or error, does the remote request start and replace the
 * published list. Both steps share the grouping in toDepartures and report failures through
 * onError into one failure LiveData. The refreshing flag stays up from the start of the cache read
 * until the remote request terminates.
 */
package com.melvonor.transport.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.transport.domain.models.TransportList
import com.melvonor.transport.domain.usecases.TransportUseCase
import com.melvonor.transport.presentation.mappers.TransportDomainMapper
import com.melvonor.transport.presentation.models.DepartureUi
import com.melvonor.transport.presentation.models.DestinationUi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Departures of one campus and type, grouped by station, then by line and direction. The cached
 * list shows first, the remote one replaces it.
 */
class TransportTypeViewModel(private val useCase: TransportUseCase) : ViewModel() {

    /**
     * Kept so that a new call or onCleared can cancel a run in progress. Disposing the cache
     * subscription before it terminates also stops it from starting a remote request, because
     * doAfterTerminate does not run on disposal.
     */
    private var cacheDisposable: Disposable? = null
    private var remoteDisposable: Disposable? = null

    private val _onRefreshing = MutableLiveData<Boolean>()
    val onRefreshing: LiveData<Boolean> get() = _onRefreshing

    private val _onTransport = MutableLiveData<List<DepartureUi>>()
    val onTransport: LiveData<List<DepartureUi>> get() = _onTransport

    private val _onTransportFail = MutableLiveData<Pair<Int, String>>()
    val onTransportFail: LiveData<Pair<Int, String>> get() = _onTransportFail

    fun getTransports(campus: String, type: String) {
        _onRefreshing.value = true
        // Cancelling both first keeps an older run from overwriting the list or starting another
        // remote request.
        cacheDisposable?.dispose()
        remoteDisposable?.dispose()
        cacheDisposable = useCase.getTransportsCache(campus, type)
            .map { toDepartures(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { getTransportsRemote(campus, type) }
            .subscribe({ _onTransport.value = it }, onError(_onTransportFail))
    }

    private fun getTransportsRemote(campus: String, type: String) {
        remoteDisposable = useCase.getTransports(campus, type)
            .map { toDepartures(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { _onRefreshing.value = false }
            .subscribe({ _onTransport.value = it }, onError(_onTransportFail))
    }

    /**
     * Groups by stop, then by the pair of icon label and direction, keeping first-seen order. For
     * example, entries given as (stop, label, direction) such as (A, 1, North), (A, 2, North) and
     * (B, 1, South) give stop A with two destinations both titled North, since only the direction
     * reaches DestinationUi, and stop B with one.
     */
    private fun toDepartures(transportList: TransportList): List<DepartureUi> =
        TransportDomainMapper.mapToUi(transportList).transportList
            .groupBy { it.stop }
            .map { (stop, transports) ->
                DepartureUi(
                    stopName = stop,
                    destinations = transports.groupBy { it.icon.label to it.direction }
                        .map { (line, departures) -> DestinationUi(line.second, departures) }
                )
            }

    override fun onCleared() {
        cacheDisposable?.dispose()
        remoteDisposable?.dispose()
        super.onCleared()
    }
}
