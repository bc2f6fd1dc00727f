/*
 * A WebViewClient that forwards page events to optional callbacks. Navigation requests report a
 * refresh, and visible page commits report a page change. Load, SSL and HTTP errors are formatted
 * and passed on. Each callback is nullable and skipped when absent, and URL loading is never
 * overridden, so the WebView performs every navigation itself.
 */
package com.melvonor.lib.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class CustomWebViewClient(
    private val onPageRefreshing: (() -> Unit)? = null,
    private val onPageChanged: (() -> Unit)? = null,
    private val onError: ((String) -> Unit)? = null,
    private val onHttpError: ((String, Int, String) -> Unit)? = null
) : WebViewClient() {

    companion object {
        private const val TAG = "MyWebViewClient"
    }

    /**
     * Returning false lets the WebView load the URL itself, so this only signals that a new load
     * is starting.
     */
    override fun shouldOverrideUrlLoading(views: WebView, request: WebResourceRequest): Boolean {
        onPageRefreshing?.invoke()
        return false
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        // Fires when the new page's content is about to become visible, and serves as the signal
        // that navigation has settled.
        onPageChanged?.invoke()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        (request.url.toString() + " - " + error.errorCode + " : " + error.description).let {
            // The message has the form "<url> - <code> : <description>"; errors whose code is
            // ERROR_UNKNOWN are dropped without a callback.
            if (error.errorCode != ERROR_UNKNOWN) {
                onError?.invoke(it)
            }
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The base implementation cancels the load. The message uses the view's current URL, and a
        // null URL yields "null - SSL".
        super.onReceivedSslError(view, handler, error)
        (view.url + " - SSL").let {
            onError?.invoke(it)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        // The URL, status code and reason phrase are passed unchanged from the request and
        // response.
        onHttpError?.invoke(request.url.toString(), errorResponse.statusCode, errorResponse.reasonPhrase)
    }
}
