/*
 * Builds FacebookViewModel for ViewModelProvider by wiring a FacebookUseCaseImpl over the
 * repository exposed by RepositoryProvider, plus a SearchUtils, all from the context, remote
 * config and refresh-token repository held by the factory. Any other requested class ends in
 * IllegalArgumentException.
 */
package com.melvonor.facebook.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.SearchUtils
import com.melvonor.facebook.data.repositories.RepositoryProvider
import com.melvonor.facebook.domain.usecases.implementation.FacebookUseCaseImpl
import com.melvonor.facebook.presentation.viewmodels.FacebookViewModel

class FacebookViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val refreshToken: RefreshTokenRepository
) : ViewModelProvider.Factory {

    /**
     * The cast to T cannot be checked at compile time; the isAssignableFrom test below is what
     * keeps it sound at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for FacebookViewModel or any supertype of it. Each call creates a new
        // RepositoryProvider and use case, so nothing is shared between instances.
        if (modelClass.isAssignableFrom(FacebookViewModel::class.java))
            return FacebookViewModel(
                FacebookUseCaseImpl(
                    RepositoryProvider(context, config, refreshToken).facebookRepository
                ),
                SearchUtils(context),
            )
                    as T
        throw IllegalArgumentException("Unknown ViewModel Class")
    }

}
