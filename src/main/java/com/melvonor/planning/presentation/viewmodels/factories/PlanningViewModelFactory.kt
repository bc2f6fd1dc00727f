/*
 * Builds PlanningViewModel instances for ViewModelProvider by creating a repository provider,
 * taking its planning repository, wrapping that in a use case and passing in the day count and
 * past-event flag. Any other requested class is rejected with IllegalArgumentException.
 */
package com.melvonor.planning.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.planning.data.repositories.RepositoryProvider
import com.melvonor.planning.domain.usecases.implementation.PlanningUseCaseImpl
import com.melvonor.planning.presentation.viewmodels.PlanningViewModel

class PlanningViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository,
    private val dayCount: Int,
    private val allowPastEvent: Boolean,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {

            // isAssignableFrom also matches a request for a supertype such as ViewModel itself,
            // which then receives a PlanningViewModel.
            modelClass.isAssignableFrom(PlanningViewModel::class.java) -> {
                // A RepositoryProvider is constructed on every create call from the factory's
                // context, config and loginRefresh.
                val repositoryProvider = RepositoryProvider(context, config, loginRefresh)
                val planningRepository = repositoryProvider.planningRepository

                val useCase = PlanningUseCaseImpl(planningRepository)
                // The unchecked cast holds because this branch is only reached when modelClass
                // accepts a PlanningViewModel.
                PlanningViewModel(useCase, dayCount, allowPastEvent) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
