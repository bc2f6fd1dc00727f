/*
 * Supplies DirectoryViewModel instances to a ViewModelProvider. Each request builds a
 * RepositoryProvider from the held context, remote config and token repository, and wraps its
 * directoryRepository in DirectoryUseCaseImpl.
 */
package com.melvonor.directory.presentation.viewmodels.factories

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.directory.data.repositories.RepositoryProvider
import com.melvonor.directory.domain.usecases.implementation.DirectoryUseCaseImpl
import com.melvonor.directory.presentation.viewmodels.DirectoryViewModel

class DirectoryViewModelFactory(
        private val context: Context,
        private val config: RemoteConfigObject,
        private val loginRefresh: RefreshTokenRepository
    ) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches DirectoryViewModel or any supertype of it, such as ViewModel itself; every other
        // class falls through to the exception.
        if (modelClass.isAssignableFrom(DirectoryViewModel::class.java)) {
            return DirectoryViewModel(DirectoryUseCaseImpl(RepositoryProvider(context, config, loginRefresh)
                    .directoryRepository)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
