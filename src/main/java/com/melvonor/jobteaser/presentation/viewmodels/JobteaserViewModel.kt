/*
 * Loads jobteaser data for two screens, events and offers, each time reading the cache first and
 * then the remote source. Results are mapped to UI models and published through a success and
 * failure LiveData pair for each screen. A public getData call subscribes to the cache on an IO
 * thread. When that subscription terminates, whether it succeeded or failed, the matching private
 * remote request starts. Both requests observe on the main thread. Both screens call the same
 * use-case methods and differ only in which LiveData receives the results. The four disposables
 * are shared with onCleared, which disposes whichever ones were started.
 */
package com.melvonor.jobteaser.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.jobteaser.domain.usecases.JobteaserUseCase
import com.melvonor.jobteaser.presentation.mappers.JobteaserDomainMapper
import com.melvonor.jobteaser.presentation.models.JobteaserListUi

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JobteaserViewModel(
    private val useCase: JobteaserUseCase
) : ViewModel() {
    /**
     * Each lateinit disposable is assigned only when its request starts, which is why onCleared
     * checks isInitialized before disposing it.
     */
    private lateinit var cacheDisposableEvents: Disposable
    private lateinit var remoteDisposableEvents: Disposable
    private lateinit var cacheDisposableOffers: Disposable
    private lateinit var remoteDisposableOffers: Disposable
    private val onDataSuccessEvents = MutableLiveData<JobteaserListUi>()
    private val onDataFailEvents = MutableLiveData<Pair<Int, String>>()
    private val onDataSuccessOffers = MutableLiveData<JobteaserListUi>()
    private val onDataFailOffers = MutableLiveData<Pair<Int, String>>()
    private val mapper = JobteaserDomainMapper

    /**
     * Exposed as read-only LiveData, so only this class writes the backing fields.
     */
    val onJobteasersEvents: LiveData<JobteaserListUi> get() = onDataSuccessEvents
    val onJobteaserFailEvents: LiveData<Pair<Int, String>> get() = onDataFailEvents

    val onJobteasersOffers: LiveData<JobteaserListUi> get() = onDataSuccessOffers
    val onJobteaserFailOffers: LiveData<Pair<Int, String>> get() = onDataFailOffers

    /**
     * Entry point for events, and it must be called first. The remote load runs only from
     * doAfterTerminate here, so a cache error still leads to a remote attempt.
     */
    fun getDataEvents() {
        cacheDisposableEvents =
            useCase.getCache()
                .map { mapper.mapToUi(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { getDataRemoteEvents() }
                .subscribe({ onDataSuccessEvents.value = it }, onError(onDataFailEvents))
    }

    private fun getDataRemoteEvents() {
        remoteDisposableEvents =
            useCase.getRemote()
                .map { mapper.mapToUi(it) }
                .doAfterSuccess {
                    // By this point the cache subscription has already terminated, because its
                    // termination started this request.
                    cacheDisposableEvents.dispose()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDataSuccessEvents.value = it }, onError(onDataFailEvents))
    }

    /**
     * Mirrors getDataEvents step by step, but delivers to the offers LiveData.
     */
    fun getDataOffers() {
        cacheDisposableOffers =
            useCase.getCache()
                .map { mapper.mapToUi(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { getDataRemoteOffers() }
                .subscribe({ onDataSuccessOffers.value = it }, onError(onDataFailOffers))
    }

    private fun getDataRemoteOffers() {
        remoteDisposableOffers =
            useCase.getRemote()
                .map { mapper.mapToUi(it) }
                .doAfterSuccess {
                    cacheDisposableOffers.dispose()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDataSuccessOffers.value = it }, onError(onDataFailOffers))
    }

    /**
     * Disposing stops callbacks from writing LiveData after clearing, and the isInitialized guards
     * skip requests that never started.
     */
    override fun onCleared() {
        if (this::cacheDisposableEvents.isInitialized) cacheDisposableEvents.dispose()
        if (this::remoteDisposableEvents.isInitialized) remoteDisposableEvents.dispose()
        if (this::cacheDisposableOffers.isInitialized) cacheDisposableOffers.dispose()
        if (this::remoteDisposableOffers.isInitialized) remoteDisposableOffers.dispose()
        super.onCleared()
    }
}
