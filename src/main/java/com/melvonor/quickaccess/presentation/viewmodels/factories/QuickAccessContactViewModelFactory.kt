/*
 * Builds QuickAccessContactViewModel for ViewModelProvider and wires its chain by hand: a
 * RepositoryProvider is made from the context, config and token repository, and its
 * quickAccessRepository is passed into QuickAccessUseCaseImpl.
 */
package com.melvonor.quickaccess.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.quickaccess.data.repositories.RepositoryProvider
import com.melvonor.quickaccess.domain.usecases.implementation.QuickAccessUseCaseImpl
import com.melvonor.quickaccess.presentation.viewmodels.QuickAccessContactViewModel

class QuickAccessContactViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, such as ViewModel itself. Each call builds a
        // fresh RepositoryProvider.
        if (modelClass.isAssignableFrom(QuickAccessContactViewModel::class.java)) {
            return QuickAccessContactViewModel(
                QuickAccessUseCaseImpl(
                    RepositoryProvider(context, config, loginRefresh).quickAccessRepository
                )
            ) as T
        }
        // Any other requested class fails here, so this factory serves only one ViewModel type.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
