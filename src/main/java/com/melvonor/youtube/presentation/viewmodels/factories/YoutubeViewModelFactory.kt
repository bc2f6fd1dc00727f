/*
 * Builds YoutubeViewModel for a ViewModelProvider by passing the Context, RemoteConfigObject and
 * RefreshTokenRepository it holds into a repository, then a use case, together with a SearchUtils.
 */
package com.melvonor.youtube.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.SearchUtils
import com.melvonor.youtube.data.repositories.RepositoryProvider
import com.melvonor.youtube.domain.usecases.implementation.YoutubeUseCaseImpl
import com.melvonor.youtube.presentation.viewmodels.YoutubeViewModel

class YoutubeViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val refreshToken: RefreshTokenRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only YoutubeViewModel or one of its supertypes passes this check; any other requested
        // class reaches the exception below.
        if (modelClass.isAssignableFrom(YoutubeViewModel::class.java)) {
            // Each call builds a new RepositoryProvider and keeps only its youtubeRepository; the
            // cast to T is unchecked.
            return YoutubeViewModel(
                YoutubeUseCaseImpl(
                    RepositoryProvider(
                        context,
                        config,
                        refreshToken
                    ).youtubeRepository
                ),
                SearchUtils(context)
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
