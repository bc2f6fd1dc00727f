/*
 * Holds the domain form of a web view entry, with the same nullable fields as WebViewRemote.
 */
package com.melvonor.webview.domain.models

data class WebView(
    val description: String?,
    val title: String?,
    val type: String?,
    val url: String?,
    val picture: WebViewPicture?
)
