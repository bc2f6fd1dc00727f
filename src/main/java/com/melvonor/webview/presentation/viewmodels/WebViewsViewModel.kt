/*
 * Each getData call requests the links, maps them to UI models on the io scheduler and delivers
 * success or failure on the main thread into one of two LiveData. Calls are not deduplicated, and
 * every request joins one CompositeDisposable, so all that are still running are cancelled
 * together when the view model is cleared.
 */
package com.melvonor.webview.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.webview.domain.usecases.WebViewUseCase
import com.melvonor.webview.presentation.mappers.WebViewDomainMapper
import com.melvonor.webview.presentation.models.WebViewUi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class WebViewsViewModel(private val useCase: WebViewUseCase) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val onDataSuccess = MutableLiveData<List<WebViewUi>>()
    private val onDataFail = MutableLiveData<Pair<Int, String>>()

    val onWebView: LiveData<List<WebViewUi>> get() = onDataSuccess
    val onWebViewFail: LiveData<Pair<Int, String>> get() = onDataFail

    fun getData() {
        disposables.add(
            useCase.getRemote()
                .map { WebViewDomainMapper.mapToUi(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDataSuccess.value = it }, onError(onDataFail))
        )
    }

    override fun onCleared() {
        // Once disposed, the composite disposes anything added later, so a getData after clearing
        // never delivers.
        disposables.dispose()
        super.onCleared()
    }
}
