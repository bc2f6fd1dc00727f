/*
 * Builds DocumentViewModel instances with their dependencies wired by hand: a fresh repository
 * provider, made from the context, remote config and token refresh repository, feeds the use case,
 * and a search helper is made from the same context.
 */
package com.melvonor.document.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.SearchUtils
import com.melvonor.document.data.repositories.RepositoryProvider
import com.melvonor.document.domain.usecases.implementation.DocumentUseCaseImpl
import com.melvonor.document.presentation.viewmodels.DocumentViewModel

class DocumentViewModelFactory (
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that DocumentViewModel can be assigned to passes this check, so asking for a
        // supertype also yields a DocumentViewModel; every other class throws.
        return if (modelClass.isAssignableFrom(DocumentViewModel::class.java)) {
            DocumentViewModel(
                    DocumentUseCaseImpl(RepositoryProvider(context, config, loginRefresh).documentRepository),
                SearchUtils(context)) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
