/*
 * Copies each domain link into its UI model field by field, keeping order. A missing picture stays
 * null, and a present one is rewrapped with only its url.
 */
package com.melvonor.webview.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.webview.domain.models.WebView
import com.melvonor.webview.presentation.models.WebViewPictureUi
import com.melvonor.webview.presentation.models.WebViewUi

object WebViewDomainMapper : DomainMapper<List<WebView>, List<WebViewUi>> {
    override fun mapToUi(data: List<WebView>) = data.map {
        WebViewUi(it.description, it.title, it.type, it.url, it.picture?.let { picture -> WebViewPictureUi(picture.url) })
    }
}
