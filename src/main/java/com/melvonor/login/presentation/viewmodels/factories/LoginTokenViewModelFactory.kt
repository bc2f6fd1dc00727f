/*
 * Supplies LoginTokenViewModel instances to ViewModelProvider. Each one gets a
 * LoginTokenUseCaseImpl over the login token repository, built from the stored context and
 * loginConfig.
 */
package com.melvonor.login.presentation.viewmodels.factories

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.login.domain.usecases.implementation.LoginTokenUseCaseImpl
import com.melvonor.login.presentation.viewmodels.LoginTokenViewModel

class LoginTokenViewModelFactory(
    private val context: Context,
    private val loginConfig: LoginConfig
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom accepts a request for LoginTokenViewModel or any of its supertypes.
            // Any other class throws IllegalArgumentException, and the unchecked cast to T relies
            // on this check.
            modelClass.isAssignableFrom(LoginTokenViewModel::class.java) -> {
                LoginTokenViewModel(
                        LoginTokenUseCaseImpl(RepositoryProvider(context, loginConfig).loginTokenRepository)
                ) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel Class")
        }
}
