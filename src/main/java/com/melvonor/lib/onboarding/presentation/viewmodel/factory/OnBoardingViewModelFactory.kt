/*
 * Builds the onboarding view model for ViewModelProvider. When the requested class can accept an
 * OnBoardingViewModel, each call wires a new use case over the repository of a new onboarding
 * RepositoryProvider for the stored context. Any other class throws IllegalArgumentException.
 */
package com.melvonor.lib.onboarding.presentation.viewmodel.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.lib.onboarding.data.repositories.RepositoryProvider
import com.melvonor.lib.onboarding.domain.usecases.implementation.OnBoardingUseCaseImpl
import com.melvonor.lib.onboarding.presentation.viewmodel.OnBoardingViewModel

class OnBoardingViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OnBoardingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OnBoardingViewModel(OnBoardingUseCaseImpl(RepositoryProvider(context).onBoardingRepository)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
