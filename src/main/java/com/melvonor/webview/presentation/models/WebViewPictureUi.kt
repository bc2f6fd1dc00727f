/*
 * Wraps the nullable url string that WebViewUi carries as its picture.
 */
package com.melvonor.webview.presentation.models

data class WebViewPictureUi (
    val url: String?
)
