/*
 * Builds the Moodle view model when a ViewModelProvider asks for it. A repository is created from
 * the context, remote config and token-refresh repository, then wrapped in the use case, and the
 * day count and a SearchUtils built on the same context are passed in with it.
 */
package com.melvonor.moodle.presentation.viewmodels.factories

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.SearchUtils
import com.melvonor.moodle.data.repositories.RepositoryProvider
import com.melvonor.moodle.domain.usecases.implementation.MoodleUseCaseImpl
import com.melvonor.moodle.presentation.viewmodels.MoodleViewModel

class MoodleViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository,
    private val dayCount: Int
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts MoodleViewModel itself or any supertype of it that the provider requests.
        // Every other class falls through to the exception below.
        if (modelClass.isAssignableFrom(MoodleViewModel::class.java)) {
            // Each call builds a fresh RepositoryProvider and use case. The unchecked cast is
            // backed by the assignability check above.
            return MoodleViewModel(
                MoodleUseCaseImpl(RepositoryProvider(context, config, loginRefresh).moodleRepository),
                dayCount,
                SearchUtils(context)
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
