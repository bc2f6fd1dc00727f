/*
 * Opens the campus map in the private graph and checks what the map view reports. host() starts
 * Countly statistics on the test server, builds the activity through a controller, adds a
 * NavHostFragment and makes it the primary navigation fragment. It also registers a listener that
 * lets VisioglobeConfigProvider prepare the map destination's arguments, all before the graph is
 * set. The tests reach the map either by its id or by the planning action with
 * VisioglobeFragmentArgs, and read the map's state from mapview's text. Countly is halted after
 * each test.
 */
package com.melvonor.visioglobe

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.melvonor.melvonor.R
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.melvonor.configprovider.implementations.VisioglobeConfigProvider
import com.melvonor.melvonor.presentation.MultiSchoolHelper
import com.melvonor.visioglobe.presentation.VisioglobeFragment
import com.melvonor.visioglobe.tools.navargs.VisioglobeFragmentArgs
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The campus map: opened from its tile with the school's maps, the map switcher, and a room from planning focused on the map. */
@RunWith(RobolectricTestRunner::class)
class CampusMapJobsTest : WithStandInServer() {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Kept so the first test can pause, stop and restart the same activity.
     */
    private lateinit var controller: ActivityController<AppCompatActivity>

    /** The private graph in a host activity, its destinations prepared by the config provider as the Router does. */
    private fun host(): NavHostFragment {
        // Started with the test server's address; stopStatistics halts the shared instance after
        // each test, so no state carries into the next one.
        Countly.sharedInstance().init(CountlyConfig(context, "map-test", "${server.url()}/statistics.none.example").setDeviceId("map-test"))
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // Registered before the graph is set, so every arrival at the map destination, by id or by
        // action, passes its arguments through the config provider first.
        host.navController.addOnDestinationChangedListener { _, destination, arguments ->
            if (destination.id == R.id.visioglobeFragment) VisioglobeConfigProvider(activity).prepareDestination(true, destination, arguments)
        }
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_private)
        // The graph starts at logoutAction, so no map is open until a test navigates to one.
        graph.setStartDestination(R.id.logoutAction)
        host.navController.graph = graph
        idle()
        return host
    }

    private fun map(host: NavHostFragment) = (host.childFragmentManager.primaryNavigationFragment as VisioglobeFragment).mapview

    /**
     * The do-while runs the looper at least once, so idle() with the default condition drains
     * pending work once. Otherwise it polls every 20 ms for up to 10 000 ms, then asserts.
     */
    private fun idle(until: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 10_000
        do {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        assertTrue("condition not reached", until())
    }

    @Test
    fun tileOpensTheFirstMapAndTheSwitcherLoadsTheChosenOne() {
        val host = host()
        host.navController.navigate(R.id.visioglobeFragment)
        idle { map(host).text.toString() == "Map campus: loaded" }
        // Back from the background, the map is still there.
        controller.pause().stop().restart().start().resume()
        idle()
        assertEquals("Map campus: loaded", map(host).text.toString())

        // The first custom menu item opens the map switcher dialog.
        shadowOf(host.requireActivity()).clickMenuItem(R.id.action_custom_0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Campus", "Sports centre"), (0 until dialog.listView.count).map { dialog.listView.getItemAtPosition(it).toString() })
        // Picks the second map, "Sports centre", by position 1.
        dialog.listView.performItemClick(null, 1, 1)
        // The current map is unloaded right away. The chosen one loads only after the looper
        // advances, hence the 500 ms idle before polling.
        assertEquals("Map campus: unloaded", map(host).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        idle { map(host).text.toString() == "Map sports-centre: loaded" }
    }

    @Test
    fun roomFromPlanningIsFocusedOnTheMapAndAnUnknownPlaceIsNot() {
        val host = host()
        // As PlanningDetailFragment sends a room of an event.
        host.navController.navigate(R.id.action_navigate_to_visioglobe,
            VisioglobeFragmentArgs(listOf(MultiSchoolHelper(context).visiomove), true, "Bat1.101").toBundle())
        idle { map(host).text.toString() == "Map campus: loaded" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // A known room adds a "Place" line under the loaded map's text.
        assertEquals("Map campus: loaded\nPlace B1-101", map(host).text.toString())

        // Pops the map first, so the second navigation creates a fresh map fragment.
        host.navController.popBackStack()
        host.navController.navigate(R.id.action_navigate_to_visioglobe,
            VisioglobeFragmentArgs(listOf(MultiSchoolHelper(context).visiomove), true, "Lab 3").toBundle())
        idle { map(host).text.toString() == "Map campus: loaded" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The unknown place adds no line, even after the same 500 ms wait.
        assertEquals("Map campus: loaded", map(host).text.toString())
    }

    @After
    fun stopStatistics() = Countly.sharedInstance().halt()
}
