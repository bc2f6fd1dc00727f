/*
 * Holds the remote form of a web view entry, with every field nullable.
 */
package com.melvonor.webview.data.dataremote.models

data class WebViewRemote(
    val description: String?,
    val title: String?,
    val type: String?,
    val url: String?,
    val picture: WebViewRemotePicture?
)
