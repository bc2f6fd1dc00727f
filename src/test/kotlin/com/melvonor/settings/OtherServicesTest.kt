/*
 * Hosts the public graph on the services screen with two tiles and taps each one, checking that
 * the nav controller reaches the tile's screen. hostGraph adds each destination's arguments when
 * it is reached, so the web views and settings screens get theirs on opening. After the first tap
 * the test pops back, and the grid is looked up again because the returning screen builds a new
 * one.
 */
package com.melvonor.settings

import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.settings.utils.navargs.SettingsFragmentArgs
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.melvonor.R
import com.melvonor.otherservices.presentation.models.OtherServicesUi.OtherServicesUiWithDestId
import com.melvonor.otherservices.presentation.models.otherServicesListUiOf
import com.melvonor.otherservices.utils.navargs.OtherServicesFragmentArgs
import com.melvonor.webview.tools.navargs.WebViewsFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The visitor's services grid: each tile opens its screen. */
@RunWith(RobolectricTestRunner::class)
class OtherServicesTest {
    @Test
    fun tilesOpenTheirScreens() {
        // The visitor's tiles of OtherServicesConfigProvider whose modules are in.
        val tiles = otherServicesListUiOf(
            OtherServicesUiWithDestId(com.melvonor.core.R.string.webview_label, com.melvonor.appschov2.ipp.R.drawable.ic_link, R.id.webViewsFragment),
            OtherServicesUiWithDestId(com.melvonor.core.R.string.settings_label, com.melvonor.appschov2.ipp.R.drawable.ic_settings, R.id.settingsFragment),
        )
        // The web views arguments point at a local address and a zero value so the screen can be
        // created with complete arguments.
        val (activity, nav) = hostGraph(R.navigation.nav_graph_public, R.id.myServicesFragment, mapOf(
            R.id.myServicesFragment to OtherServicesFragmentArgs(tiles, R.drawable.logo),
            R.id.settingsFragment to SettingsFragmentArgs("production", emptyList()),
            R.id.webViewsFragment to WebViewsFragmentArgs(RemoteConfigObject("http://127.0.0.1:9/", "webviews", 0, emptyMap()),
                LoginConfig("http://127.0.0.1:9/", "http://127.0.0.1:9/", "login", 0, "ipp"), false, R.id.webViewFragment),
        ))
        // The grid of the screen shown now (coming back makes a new one).
        fun grid() = activity.findViewById<RecyclerView>(com.melvonor.otherservices.R.id.other_services_recyclerview)

        // A tile can only be clicked once its view holder is laid out; waitUntil { true } then
        // idles the looper once so the navigation goes through.
        fun tap(position: Int) {
            waitUntil { grid().findViewHolderForAdapterPosition(position) != null }
            grid().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            waitUntil { true }
        }
        // Both tiles are in the adapter, so the grid shows exactly these two.
        assertEquals(2, grid().adapter!!.itemCount)
        tap(0)
        assertEquals(R.id.webViewsFragment, nav.currentDestination?.id)
        // Going back shows the services screen again with a fresh grid, which tap(1) looks up
        // anew.
        nav.popBackStack()
        waitUntil { true }
        tap(1)
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
    }
}
