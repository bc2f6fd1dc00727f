/*
 * Loads data from a use case through two RxJava streams, cached and remote, maps each result to
 * the UI type and posts it on the main thread. Both streams feed the same onDataSuccess and
 * onDataFail pair, and onCleared disposes both subscriptions.
 */
package com.melvonor.core.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.core.presentation.mappers.DomainMapper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class BaseViewModel<T, E>(
    private val useCase: BaseUseCase<T>,
    private val mapper : DomainMapper<T, E>
) : ViewModel() {

    private var cacheDisposable: Disposable? = null
    private var remoteDisposable: Disposable? = null

    protected val onDataSuccess = MutableLiveData<E>()
    protected val onDataFail = MutableLiveData<Pair<Int, String>>()

    /**
     * Both subscriptions run at once with no ordering between them, so whichever emits later
     * replaces the other's value in onDataSuccess.
     */
    fun getData() {
        cacheDisposable = useCase.getCache()
            .map(mapper::mapToUi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onDataSuccess.value = it },
                onError(onDataFail)
            )
        remoteDisposable = useCase.getRemote()
            .map(mapper::mapToUi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onDataSuccess.value = it },
                onError(onDataFail)
            )
    }

    /**
     * Disposing stops any further delivery to the LiveData once the ViewModel is gone.
     */
    override fun onCleared() {
        cacheDisposable?.dispose()
        remoteDisposable?.dispose()
        super.onCleared()
    }
}
