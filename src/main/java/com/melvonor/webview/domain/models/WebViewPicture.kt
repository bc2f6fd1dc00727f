/*
 * Holds the domain picture of a web view entry: one nullable URL.
 */
package com.melvonor.webview.domain.models

data class WebViewPicture(
    val url: String?
)
