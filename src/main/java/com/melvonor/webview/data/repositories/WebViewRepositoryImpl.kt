/*
 * Requests the configured path with the configured headers and hands the call and
 * WebViewRemoteMapper to BaseRepositoryResponseHandler.handleResult. The override declares no
 * type, so that result must stay a Single<List<WebView>>.
 */
package com.melvonor.webview.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.webview.data.dataremote.mappers.WebViewRemoteMapper
import com.melvonor.webview.data.dataremote.services.WebViewRemoteService
import com.melvonor.webview.domain.boundaries.WebViewRepository

class WebViewRepositoryImpl(
    private val remoteService: WebViewRemoteService,
    private val config: RemoteConfigObject
) : WebViewRepository {
    override fun getWebViews() =
        BaseRepositoryResponseHandler.handleResult(remoteService.getWebViews(config.path, config.headers), WebViewRemoteMapper)
}
