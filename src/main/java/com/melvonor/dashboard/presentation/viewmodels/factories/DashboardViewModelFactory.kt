/*
 * Gives ViewModelProvider a DashboardViewModel built on a fresh chain: a RepositoryProvider over
 * the given context supplies loginTokenRepository. That repository is cast to DashboardRepository
 * and wrapped in DashboardUseCaseImpl.
 */
package com.melvonor.dashboard.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.dashboard.data.repositories.RepositoryProvider
import com.melvonor.dashboard.domain.boundaries.DashboardRepository
import com.melvonor.dashboard.domain.usecases.DashboardUseCase
import com.melvonor.dashboard.domain.usecases.implementations.DashboardUseCaseImpl
import com.melvonor.dashboard.presentation.viewmodels.DashboardViewModel

internal class DashboardViewModelFactory constructor(private val context: Context) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of [DashboardViewModel].
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches supertypes such as ViewModel itself, so a request for
            // one of those still gets a DashboardViewModel. Any other class throws
            // IllegalArgumentException.
            modelClass.isAssignableFrom(DashboardViewModel::class.java) -> {
                // The cast to DashboardRepository is checked at runtime and throws
                // ClassCastException if the repository does not implement it. The cast to T is
                // unchecked.
                DashboardViewModel(
                        DashboardUseCaseImpl(
                                RepositoryProvider(context).loginTokenRepository as DashboardRepository
                        ) as DashboardUseCase
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
