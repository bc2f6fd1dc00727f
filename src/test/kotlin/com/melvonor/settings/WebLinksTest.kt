/*
 * Checks the web links list a visitor sees and a tap on one of its rows. Links come from the test
 * server through WebViewsFragmentArgs, and their pictures are loaded with Coil. A custom Coil
 * image loader records the data of every image request, so the test can check both the real
 * picture address and the placeholder drawable used for a link without a picture. Tapping the
 * first row must navigate to the in-app web page and load the link there.
 */
package com.melvonor.settings

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.intercept.Interceptor
import coil.request.ImageResult
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.melvonor.R
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.webview.tools.navargs.WebViewsFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The visitor's web links, from the stand-in server, and a link opened in the in-app web page. */
@RunWith(RobolectricTestRunner::class)
class WebLinksTest : WithStandInServer() {
    @Test
    fun aLinkOpensInTheInAppWebPage() {
        // Copy-on-write because Coil can run interceptors off the main thread while the test reads
        // the list from the main thread.
        val images = CopyOnWriteArrayList<Any>()
        Coil.setImageLoader(ImageLoader.Builder(RuntimeEnvironment.getApplication()).components {
            add(object : Interceptor {
                // Records the request's data (an address string or a drawable resource id) and
                // then proceeds unchanged, so images still load.
                override suspend fun intercept(chain: Interceptor.Chain): ImageResult = chain.request.data.let { images += it; chain.proceed(chain.request) }
            })
        }.build())
        // As WebViewsConfigProvider gives them to a visitor.
        val api = BackendHost.url("https://api.vendor.example")
        // The remote config uses the "webviews" path, zero as its third value and no headers;
        // R.id.webViewFragment, the last argument, is the destination a tap is expected to reach.
        val args = WebViewsFragmentArgs(RemoteConfigObject(BackendHost.url(ConfigProviderAbstractImpl.MELVONOR_API_URL), "webviews", 0, emptyMap()),
            LoginConfig(api, api, "login", 0, "ipp"), true, R.id.webViewFragment)
        val (activity, nav) = hostGraph(R.navigation.nav_graph_public, R.id.webViewsFragment, mapOf(R.id.webViewsFragment to args))
        val list = activity.findViewById<RecyclerView>(com.melvonor.webview.R.id.recycler_view)
        // Two rows, and one image request per row, so both the picture and the placeholder have
        // been asked for before checking.
        waitUntil { list.adapter!!.itemCount == 2 && images.size == 2 }

        // Lays the list out at a fixed size by hand, so rows are bound and
        // findViewHolderForAdapterPosition returns a holder.
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Campus map", first.findViewById<TextView>(com.melvonor.webview.R.id.title).text.toString())
        // The library has no picture: the placeholder is asked for, not a "null" address.
        assertEquals(setOf<Any>("${server.url()}/links.vendor.example/campus-map.png", com.melvonor.core.R.drawable.placeholder), images.toSet())

        first.performClick()
        waitUntil { nav.currentDestination?.id == R.id.webViewFragment && activity.findViewById<WebView>(com.melvonor.lib.webview.R.id.web_view) != null }
        // The loaded page is on the test server's address and shares the picture's path, with
        // .html in place of .png.
        assertEquals("${server.url()}/links.vendor.example/campus-map.html", shadowOf(activity.findViewById<WebView>(com.melvonor.lib.webview.R.id.web_view)).lastLoadedUrl)
    }
}
