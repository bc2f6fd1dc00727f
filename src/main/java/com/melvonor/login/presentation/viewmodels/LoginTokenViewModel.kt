/*
 * Runs login and a who-am-I data refresh on the IO scheduler and reports each outcome on the main
 * thread as a Boolean LiveData, true on success and false on error. Login goes through the
 * injected use case. whoami builds its own repository chain from the context, the config and
 * locally stored credentials. Each call's subscription is kept so onCleared can dispose it.
 */
package com.melvonor.login.presentation.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.domain.usecases.LoginTokenUseCase
import com.melvonor.whoami.data.repositories.RepositoryProvider
import com.melvonor.whoami.domain.usecases.WhoAmIUpdateDataUseCase
import com.melvonor.whoami.domain.usecases.implementation.WhoAmIUpdateDataUseCaseImpl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LoginTokenViewModel(private val useCase: LoginTokenUseCase) : ViewModel() {
    private var disposable: Disposable? = null
    private var whoAmIDisposable: Disposable? = null
    private var whoAmIUseCase: WhoAmIUpdateDataUseCase? = null
    private val _onLoginSuccess = MutableLiveData<Boolean>()
    val onLoginSuccess: LiveData<Boolean>
        get() = _onLoginSuccess
    private val _onWhoAmIResult = MutableLiveData<Boolean>()
    val onWhoAmIResult: LiveData<Boolean>
        get() = _onWhoAmIResult

    /**
     * Errors are not rethrown: any failure just posts false, so observers get no cause.
     */
    fun login(username: String, password: String) {
        disposable = useCase.login(username, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _onLoginSuccess.value = true
            }, {
                _onLoginSuccess.value = false
            })
    }

    fun whoami(context: Context, loginConfig: LoginConfig, url: String, path: String) {
        // The request headers take the login id and access token from local storage at the moment
        // whoami is called.
        val remoteConfig = RemoteConfigObject(url, path, 0, mapOf(
            "X-Melvonor-Id" to LoginLocalServiceImpl(context).getLogin(),
            "X-Melvonor-Token" to LoginLocalServiceImpl(context).getAccessToken()
        ))
        // The who-am-I provider is given the login module's refresh-token repository, built from
        // loginConfig.
        val provider =
            RepositoryProvider(
                context, remoteConfig,
                com.melvonor.login.data.repository.RepositoryProvider(
                    context,
                    loginConfig
                ).loginRefreshTokenRepository
            )
        whoAmIUseCase = WhoAmIUpdateDataUseCaseImpl(
            provider.whoAmIRepository,
            provider.whoAmIWorkerRepository
        )
        // The !! cannot fail here because the field was assigned on the line above.
        whoAmIDisposable = whoAmIUseCase!!.saveDataIfUpdated()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _onWhoAmIResult.value = true
            }, {
                _onWhoAmIResult.value = false
            })
    }

    /**
     * Disposes both subscriptions so callbacks stop posting to LiveData once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        whoAmIDisposable?.dispose()
        disposable?.dispose()
        super.onCleared()
    }

    companion object {
        private const val TAG = "LoginTokenViewModel"
    }
}
