/*
 * Builds a CrousViewModel for ViewModelProvider. It passes the held context, remote config and
 * refresh-token repository through RepositoryProvider into CrousUseCaseImpl, and throws for any
 * other class.
 */
package com.melvonor.crous.presentation.viewmodels.factories

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.crous.data.repositories.RepositoryProvider
import com.melvonor.crous.domain.usecases.implementation.CrousUseCaseImpl
import com.melvonor.crous.presentation.viewmodels.CrousViewModel

class CrousViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This matches CrousViewModel or any of its supertypes, such as ViewModel.
        if (modelClass.isAssignableFrom(CrousViewModel::class.java)) {
            // A fresh RepositoryProvider is created on every create call; the cast is sound after
            // the check above.
            return CrousViewModel(CrousUseCaseImpl(RepositoryProvider(context, config, loginRefresh).crousRepositoryImpl)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
