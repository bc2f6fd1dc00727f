/*
 * Builds ProfileKnowledgebaseViewModel with its whole chain. A new RepositoryProvider is made from
 * the context, remote config and token refresh repository, and its profile repository is wrapped
 * in the use case.
 */
package com.melvonor.knowledgebase.presentation.viewmodels.factories

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.knowledgebase.data.repositories.RepositoryProvider
import com.melvonor.knowledgebase.domain.usecases.implementation.ProfileKnowledgebaseUseCaseImpl
import com.melvonor.knowledgebase.presentation.viewmodels.ProfileKnowledgebaseViewModel

class ProfileKnowledgebaseViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes the view model's own class and its supertypes, so
        // ViewModel::class.java is accepted too; any unrelated class throws.
        if (!modelClass.isAssignableFrom(ProfileKnowledgebaseViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
        return ProfileKnowledgebaseViewModel(
            ProfileKnowledgebaseUseCaseImpl(
                RepositoryProvider(context, config, loginRefresh).profileKnowledgebaseRepository
            )
        ) as T
    }
}
