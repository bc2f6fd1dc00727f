/*
 * Builds a TwitterViewModel from the given context, remote config and refresh-token repository. It
 * gets a use case over RepositoryProvider's twitter repository and a SearchUtils. Any other
 * requested class throws IllegalArgumentException.
 */
package com.melvonor.twitter.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.SearchUtils
import com.melvonor.twitter.data.repositories.RepositoryProvider
import com.melvonor.twitter.domain.usecases.implementation.TwitterUseCaseImpl
import com.melvonor.twitter.presentation.viewmodels.TwitterViewModel

class TwitterViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val refreshToken: RefreshTokenRepository
) : ViewModelProvider.Factory {

    /**
     * The cast cannot be checked because T is erased. The isAssignableFrom check means the
     * instance is a T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also passes when ViewModel itself is requested, since it is a supertype.
        if (modelClass.isAssignableFrom(TwitterViewModel::class.java)) {
            // Each create call builds a new RepositoryProvider and SearchUtils.
            return TwitterViewModel(
                useCase = TwitterUseCaseImpl(RepositoryProvider(context, config, refreshToken).twitterRepository),
                searchUtils = SearchUtils(context)
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
