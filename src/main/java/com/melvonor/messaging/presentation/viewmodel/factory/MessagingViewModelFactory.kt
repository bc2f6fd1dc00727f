/*
 * Creates MessagingViewModel, wiring it to a MessagingUseCaseImpl built on the repository from a
 * new RepositoryProvider for the given context and base URL. Any other requested class is
 * rejected.
 */
package com.melvonor.messaging.presentation.viewmodel.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.messaging.data.repository.RepositoryProvider
import com.melvonor.messaging.domain.usecase.implementation.MessagingUseCaseImpl
import com.melvonor.messaging.presentation.viewmodel.MessagingViewModel

class MessagingViewModelFactory(
    private val context: Context,
    private val baseUrl: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel, and those receive a
        // MessagingViewModel.
        return if (modelClass.isAssignableFrom(MessagingViewModel::class.java)) {
            // Builds a new RepositoryProvider on every create call; the unchecked cast holds
            // because of the check above.
            MessagingViewModel(MessagingUseCaseImpl(RepositoryProvider(context, baseUrl).messagingRepository)) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
