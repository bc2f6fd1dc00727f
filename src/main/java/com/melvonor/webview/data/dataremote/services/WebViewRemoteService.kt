/*
 * Retrofit GET of the links at a path relative to the base URL, with caller-supplied headers. The
 * path value is percent-encoded, slashes included.
 */
package com.melvonor.webview.data.dataremote.services

import com.melvonor.webview.data.dataremote.models.WebViewListRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface WebViewRemoteService {
    @GET("{path}")
    fun getWebViews(
        @Path("path")
        path: String,
        @HeaderMap
        headers: Map<String, String>
    ): Single<WebViewListRemote>
}
