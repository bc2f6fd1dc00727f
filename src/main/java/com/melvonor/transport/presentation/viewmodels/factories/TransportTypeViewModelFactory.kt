/*
 * Lets ViewModelProvider build a TransportTypeViewModel, wiring a TransportUseCaseImpl over the
 * transport repository that RepositoryProvider builds from the context, remote config and
 * refresh-token repository.
 */
package com.melvonor.transport.presentation.viewmodels.factories

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.transport.data.repositories.RepositoryProvider
import com.melvonor.transport.domain.usecases.implementation.TransportUseCaseImpl
import com.melvonor.transport.presentation.viewmodels.TransportTypeViewModel

class TransportTypeViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh:RefreshTokenRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also matches a request for any supertype of TransportTypeViewModel.
        // Each call builds a new provider and use case.
        if (modelClass.isAssignableFrom(TransportTypeViewModel::class.java)) {
            return TransportTypeViewModel(
                TransportUseCaseImpl(
                    RepositoryProvider(context,config, this.loginRefresh).getTransportRepository()
                )
            ) as T
        }
        // Any other class fails here instead of being cast to the wrong type.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
