/*
 * Builds WebViewsViewModel with its whole chain: a fresh RepositoryProvider, its links repository
 * and the use case. Every create call therefore builds a new Retrofit client. Any class the check
 * rejects throws IllegalArgumentException.
 */
package com.melvonor.webview.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.webview.data.repositories.RepositoryProvider
import com.melvonor.webview.domain.usecases.implementation.WebViewUseCaseImpl
import com.melvonor.webview.presentation.viewmodels.WebViewsViewModel

class WebViewsViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is WebViewsViewModel or one of its supertypes, so asking
        // for ViewModel itself also gets this model.
        if (modelClass.isAssignableFrom(WebViewsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WebViewsViewModel(WebViewUseCaseImpl(RepositoryProvider(context, config, loginRefresh).webViewRepository)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
