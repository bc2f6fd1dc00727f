package com.melvonor.webview.data.dataremote.models

/**
 * The API's envelope around the list of links; only response is read.
 */
data class WebViewListRemote(
    val state: String?,
    val timestamp: String?,
    val response: List<WebViewRemote>
)
