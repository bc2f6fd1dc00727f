/*
 * Tests the transport departures screen against the test server's stations, and its departure
 * dialog. openTransport builds a plain activity with a NavHostFragment, inflates the private or
 * public graph, makes transportFragment the start destination and attaches TransportFragmentArgs
 * to it. When signed in, it first logs in and passes the stored login and access token as request
 * headers. The tests then poll the main looper until tab titles and station rows match, reading
 * only visible texts by walking the view tree. The second test builds the dialog's departures
 * itself, relative to the current time, so the server's times play no part there.
 */
package com.melvonor.transport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.melvonor.R
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.transport.presentation.TransportDetailDialog
import com.melvonor.transport.presentation.TransportFragment
import com.melvonor.transport.presentation.models.DestinationUi
import com.melvonor.transport.presentation.models.TransportIconUi
import com.melvonor.transport.presentation.models.TransportUi
import com.melvonor.transport.utils.navargs.TransportFragmentArgs
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melvonor.transport.R as T
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.time.Duration

/** Transport departures: campus and type tabs, stations of the stand-in server, the departure dialog. */
@RunWith(RobolectricTestRunner::class)
class TransportJobsTest : WithStandInServer() {
    private val context = RuntimeEnvironment.getApplication()
    private val api = BackendHost.url("https://api.vendor.example")
    /**
     * Used both for the login in openTransport and inside TransportFragmentArgs, so both share the
     * same api address.
     */
    private val loginConfig = LoginConfig(api, api, "login/x", 0, "ipp", basePath = "login")

    /**
     * At most 400 rounds, each running 25 ms of main-looper time and then sleeping 25 ms, so the
     * test waits at least ten seconds of real time before the final assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("condition not reached", done())
    }

    /**
     * Collects depth-first the text of every shown TextView carrying the id, so hidden rows and
     * views are skipped. Example: two visible station names give a two-item list in view order.
     */
    private fun texts(view: View, id: Int): List<String> = when {
        view.id == id && view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * Same walk as texts, but it returns the views themselves, whatever their type.
     */
    private fun shown(view: View, id: Int): List<View> = when {
        view.id == id && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it), id) }
        else -> emptyList()
    }

    /** The graph's transportFragment with the arguments TransportConfigProvider puts there (headers only when private). */
    private fun openTransport(signedIn: Boolean, campusName: String): Pair<AppCompatActivity, TransportFragment> {
        val headers = if (signedIn) {
            // blockingAwait waits until the login completes, so the token is stored before the
            // headers read it.
            RepositoryProvider(context, loginConfig).loginTokenRepository.login("alice.martin", "campus-alice").blockingAwait()
            val local = LoginLocalServiceImpl(context)
            mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken())
        } else emptyMap()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(if (signedIn) R.navigation.nav_graph_private else R.navigation.nav_graph_public)
        // The start destination and its arguments are set before the graph goes to the controller,
        // so the first fragment is created with them.
        graph.setStartDestination(R.id.transportFragment)
        TransportFragmentArgs(
            RemoteConfigObject(BackendHost.url(ConfigProviderAbstractImpl.MELVONOR_API_URL), "transports/v2", 60 * 1000, headers),
            loginConfig, listOf(campusName), listOf("@default")
        ).addToDestination(graph.findNode(R.id.transportFragment)!!)
        // Assigning the graph creates the start fragment, and the idle runs the pending
        // transactions. The cast below needs that, since primaryNavigationFragment must already be
        // the transport fragment.
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        return activity to host.childFragmentManager.primaryNavigationFragment as TransportFragment
    }

    private fun tabs(fragment: Fragment): List<String> {
        val tabLayout = fragment.requireView().findViewById<TabLayout>(T.id.tab_layout)
        return (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun choosingACampusAndATypeListsItsStationsAndAStationShowsItsNextDepartures() {
        val (activity, fragment) = openTransport(signedIn = true, campusName = "School x")
        val view = fragment.requireView()
        // The signed-in campus is expected to have three type tabs, in this order.
        idleUntil { tabs(fragment) == listOf("RER", "Bus", "Tram") }
        assertEquals("School x", texts(view, T.id.transport_v2_campus_dialog_selector_dialog).single())

        // The RER page: one station, one direction, its next two times.
        idleUntil { texts(view, T.id.transport_station_station_name_textview) == listOf("Valley Station") }
        assertEquals(listOf("City centre"), texts(view, T.id.transport_station_destination_name_textview))
        assertEquals(2, texts(view, T.id.transport_time_material_text_view).size)

        // The Bus tab: the day bus and the night bus of the same stop, a row each; a row opens its departures.
        view.findViewById<TabLayout>(T.id.tab_layout).getTabAt(1)!!.select()
        idleUntil { texts(view, T.id.transport_station_station_name_textview) == listOf("School Square") }
        assertEquals(listOf("Massy station", "City centre"), texts(view, T.id.transport_station_destination_name_textview))
        // The first visible destination row; its departures open in the dialog.
        val row = shown(view, T.id.transport_station_destination_constraint_layout).first()
        row.performClick()
        // Looks for the dialog among the children of the transport fragment's child fragments. It
        // is a lambda because the dialog appears only after some polling.
        val dialog = { fragment.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull() }
        idleUntil { dialog()?.dialog?.isShowing == true }
        val window = dialog()!!.dialog!!.window!!.decorView
        assertEquals("School Square", texts(window, T.id.transport_detail_title_textview).single())
        assertEquals("Next departures", texts(window, T.id.transport_detail_departure_textview).single())
        val times = window.findViewById<ListView>(T.id.detail_directory_list_contact).adapter
        // The dialog lists six departures for that row.
        assertEquals(6, times.count)
        activity.finish()
    }

    @Test
    fun publicCampusNeedsNoLoginAndTheDialogShowsMinutesUnderAQuarterClockTimesBeyondAndDropsPastDepartures() {
        val (_, fragment) = openTransport(signedIn = false, campusName = "Melvonor")
        idleUntil { tabs(fragment) == listOf("RER", "Bus") }

        // Includes seconds and the zone offset, so the built times can be read back without losing
        // precision.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
        val now = Calendar.getInstance().timeInMillis
        // Builds a departure inSeconds from now. With expected set, that time goes in the expected
        // field and the scheduled field is an hour earlier. Example: departure(1200, expected =
        // true) gives expected now+1200 s and scheduled now−3600 s.
        fun departure(inSeconds: Long, expected: Boolean = false, real: Boolean = false) = TransportUi(
            null, "City centre", TransportIconUi("1565C0", "B", "FFFFFF", listOf("RER B"), "rer"), "Valley Station", null,
            if (expected) format.format(now + inSeconds * 1000) else "", format.format(now + (if (expected) -3600 else inSeconds) * 1000),
            "", real)
        val dialog = TransportDetailDialog.newInstance("Valley Station", DestinationUi("City centre", listOf(
            departure(-60), departure(30, real = true), departure(7 * 60 + 50), departure(20 * 60, expected = true))))
        dialog.show(fragment.childFragmentManager, "detail")
        idleUntil { dialog.dialog?.isShowing == true }
        val window = dialog.dialog!!.window!!.decorView
        // Each adapter item is a Pair whose first value is the displayed time text.
        val times = (0 until 3).map {
            (window.findViewById<ListView>(T.id.detail_directory_list_contact).adapter.getItem(it) as Pair<*, *>).first
        }
        // The past one is dropped; the expected time is preferred over the scheduled one.
        assertEquals(listOf("0 min", "7 min", SimpleDateFormat("HH:mm", Locale.getDefault()).format(now + 20 * 60 * 1000)), times)
        // Three rows remain out of four given, because the past departure is dropped.
        assertEquals(3, window.findViewById<ListView>(T.id.detail_directory_list_contact).adapter.count)
        // No coordinates: no map button.
        assertFalse(window.findViewById<View>(T.id.transport_detail_map_button).isShown)
    }
}
