/*
 * Passes getRemote straight to the repository, adding no caching, mapping or scheduling of its
 * own.
 */
package com.melvonor.webview.domain.usecases.implementation

import com.melvonor.webview.domain.boundaries.WebViewRepository
import com.melvonor.webview.domain.usecases.WebViewUseCase

class WebViewUseCaseImpl(private val repository: WebViewRepository) : WebViewUseCase {
    override fun getRemote() = repository.getWebViews()
}
