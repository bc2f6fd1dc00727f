/*
 * Fetches profile knowledgebase entries from the use case's remote source on an IO thread and maps
 * them with mapToProfileUi. It then posts either the list or the error to two LiveData, which are
 * exposed read-only through the getters. Each getData call disposes the previous subscription
 * first, so only the latest request can deliver a result. onCleared disposes the one still
 * outstanding.
 */
package com.melvonor.knowledgebase.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.knowledgebase.domain.usecases.ProfileKnowledgebaseUseCase
import com.melvonor.knowledgebase.presentation.models.ProfileKnowledgebaseUi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ProfileKnowledgebaseViewModel(
    private val useCase: ProfileKnowledgebaseUseCase
) : ViewModel() {

    private var remoteDisposable: Disposable? = null

    private var onDataSuccess: MutableLiveData<List<ProfileKnowledgebaseUi>> = MutableLiveData()
    fun getOnProfileKnowledgebase() = onDataSuccess as LiveData<List<ProfileKnowledgebaseUi>>
    private var onDataFail: MutableLiveData<Pair<Int, String>> = MutableLiveData()
    fun getOnProfileKnowledgebaseFail() = onDataFail as LiveData<Pair<Int, String>>

    fun getData() {
        remoteDisposable?.dispose()
        remoteDisposable = useCase.getRemote()
            .map { it.mapToProfileUi() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Setting value directly is valid here because observeOn delivers this callback on
                // the main thread.
                onDataSuccess.value = it
            }, onError(onDataFail))

    }

    override fun onCleared() {
        remoteDisposable?.dispose()
        super.onCleared()
    }
}
