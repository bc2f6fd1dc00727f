/*
 * Turns the decoded envelope into one domain WebView per response item, in order; an item without
 * a picture keeps a null picture.
 */
package com.melvonor.webview.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.webview.data.dataremote.models.WebViewListRemote
import com.melvonor.webview.domain.models.WebView
import com.melvonor.webview.domain.models.WebViewPicture

object WebViewRemoteMapper : RemoteMapper<WebViewListRemote, List<WebView>> {
    override fun mapToDomain(dataRemote: WebViewListRemote): List<WebView> = dataRemote.response.map {
        WebView(it.description, it.title, it.type, it.url, it.picture?.let { picture -> WebViewPicture(picture.url) })
    }
}
