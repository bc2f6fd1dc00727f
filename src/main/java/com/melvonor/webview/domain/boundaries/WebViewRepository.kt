/*
 * Domain boundary that yields the list of links as one asynchronous result.
 */
package com.melvonor.webview.domain.boundaries

import com.melvonor.webview.domain.models.WebView
import io.reactivex.Single

interface WebViewRepository {
    fun getWebViews(): Single<List<WebView>>
}
