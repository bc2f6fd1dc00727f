/*
 * Holds the remote picture of a web view entry: one nullable URL.
 */
package com.melvonor.webview.data.dataremote.models

data class WebViewRemotePicture(
    val url: String?
)
