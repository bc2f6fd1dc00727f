/*
 * Contract the view model calls to get the links from the backend.
 */
package com.melvonor.webview.domain.usecases

import com.melvonor.webview.domain.models.WebView
import io.reactivex.Single

interface WebViewUseCase {
    fun getRemote(): Single<List<WebView>>
}
