/*
 * Builds AuthorizationViewModel from the two concrete repositories for ViewModelProvider. create
 * ignores modelClass and casts the result to T, so it only fits requests for
 * AuthorizationViewModel.
 */
package fr.cyralin.sdk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import fr.cyralin.sdk.domain.remote.repository.AuthorizationRepositoryImp
import fr.cyralin.sdk.domain.remote.repository.IsicCardRepositoryImp

class AuthorizationViewModelFactory(
    private val autoRepositoryImp: AuthorizationRepositoryImp,
    private val isicCardRepositoryImp: IsicCardRepositoryImp,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        AuthorizationViewModel(autoRepositoryImp, isicCardRepositoryImp) as T
}
