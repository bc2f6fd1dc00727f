/*
 * Creates GradesViewModel instances for ViewModelProvider, wiring a repository built from the
 * context, remote config and token refresh repository into a GradesUseCaseImpl, plus a SearchUtils
 * built on the same context.
 */
package com.melvonor.grades.presentation.viewmodels.factories

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.SearchUtils
import com.melvonor.grades.data.repositories.RepositoryProvider
import com.melvonor.grades.domain.usecases.implementation.GradesUseCaseImpl
import com.melvonor.grades.presentation.viewmodels.GradesViewModel

class GradesViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Any class that GradesViewModel can be assigned to, including its supertypes, gets a
            // GradesViewModel; other classes raise IllegalArgumentException.
            modelClass.isAssignableFrom(GradesViewModel::class.java) -> {
                // A new RepositoryProvider is built on each create call.
                val repositoryProvider = RepositoryProvider(context, config, loginRefresh)
                val useCase = GradesUseCaseImpl(repositoryProvider.gradesRepository)
                GradesViewModel(useCase, SearchUtils(context))
            }

            else -> throw IllegalArgumentException("Unknown ViewModel Class")
        } as T
    }
}
