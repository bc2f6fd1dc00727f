/*
 * Builds a CrousMenuViewModel for ViewModelProvider. It passes the held context, remote config and
 * refresh-token repository through RepositoryProvider into CrousUseCaseImpl, and rejects any other
 * class.
 */
package com.melvonor.crous.presentation.viewmodels.factories

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.crous.data.repositories.RepositoryProvider
import com.melvonor.crous.domain.usecases.implementation.CrousUseCaseImpl
import com.melvonor.crous.presentation.viewmodels.CrousMenuViewModel

class CrousMenuViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself returns a
        // CrousMenuViewModel.
        if (modelClass.isAssignableFrom(CrousMenuViewModel::class.java)) {
            // Each call builds a new RepositoryProvider, and the unchecked cast holds because the
            // check above passed.
            return CrousMenuViewModel(CrousUseCaseImpl(RepositoryProvider(context, config, loginRefresh).crousRepositoryImpl)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
