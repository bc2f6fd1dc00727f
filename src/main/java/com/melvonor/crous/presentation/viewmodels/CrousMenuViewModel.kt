/*
 * Loads one restaurant's menus on an IO thread and maps them to the UI model. The result is posted
 * to onCrousMenu on the main thread, and any error goes through onError into onCrousFail. Only one
 * subscription is held, and it is disposed when a new call replaces it or the ViewModel is
 * cleared.
 */
package com.melvonor.crous.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.crous.domain.usecases.CrousUseCase
import com.melvonor.crous.presentation.mappers.CrousMenuDomainMapper
import com.melvonor.crous.presentation.models.CrousMenuListUi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CrousMenuViewModel(
    private val useCase: CrousUseCase
) : ViewModel() {

    private val _onCrousMenu = MutableLiveData<CrousMenuListUi>()
    val onCrousMenu: LiveData<CrousMenuListUi> get() = _onCrousMenu

    private val _onCrousFail = MutableLiveData<Pair<Int, String>>()
    val onCrousFail: LiveData<Pair<Int, String>> get() = _onCrousFail

    private var onCrousMenuDisposable: Disposable? = null

    /**
     * Disposing keeps a late result from writing to LiveData once the ViewModel is cleared.
     */
    override fun onCleared() {
        onCrousMenuDisposable?.dispose()
        super.onCleared()
    }

    /**
     * A new call replaces the one still running.
     */
    fun getCrousMenu(crousId: String, restaurantId: String) {
        // Disposing first stops a slow earlier reply from overwriting a newer restaurant's menus.
        onCrousMenuDisposable?.dispose()
        onCrousMenuDisposable = useCase
            .getCrousMenu(crousId, restaurantId)
            .map { CrousMenuDomainMapper.mapToUi(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _onCrousMenu.value = it }, onError(_onCrousFail))
    }
}
