/*
 * Builds a KnowledgebaseViewModel for ViewModelProvider. Each request gets a fresh use case and
 * repository, built from the constructor's context, remote config, refresh-token repository and
 * login flag.
 */
package com.melvonor.knowledgebase.presentation.viewmodels.factories

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.SearchUtils
import com.melvonor.knowledgebase.data.repositories.RepositoryProvider
import com.melvonor.knowledgebase.domain.usecases.implementation.KnowledgebaseUseCaseImpl
import com.melvonor.knowledgebase.presentation.viewmodels.KnowledgebaseViewModel

class KnowledgebaseViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository,
    private val isLogged: Boolean
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts KnowledgebaseViewModel and any of its supertypes, such as
        // ViewModel itself. Any other requested class throws instead of being built.
        if (!modelClass.isAssignableFrom(KnowledgebaseViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
        // Every call creates a new RepositoryProvider and SearchUtils. The check above is what
        // makes the unchecked cast to T hold.
        return KnowledgebaseViewModel(
            useCase = KnowledgebaseUseCaseImpl(
                RepositoryProvider(
                    context,
                    config,
                    loginRefresh
                ).knowledgebaseRepository
            ),
            searchUtils = SearchUtils(context),
            isLogged = isLogged
        ) as T
    }
}
