package com.melvonor.crous

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.crous.presentation.CrousMenuActivity
import com.melvonor.crous.presentation.models.CrousMenuUi
import com.melvonor.crous.presentation.models.CrousMenuUi.CrousPeriodUi
import com.melvonor.crous.presentation.models.CrousMenuUi.CrousSectionUi
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem.CrousRestaurantUi
import com.melvonor.crous.tools.navargs.CrousFragmentArgs
import com.melvonor.crous.tools.navargs.CrousMenuActivityArgs
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.settings.idleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.StandInServer
import java.nio.file.Path
import java.text.DateFormat
import java.util.Date

/** The CROUS tile of a logged-in user (alice.martin) against the stand-in server: restaurants, favourites, menus. */
@RunWith(RobolectricTestRunner::class)
class CrousJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val api = BackendHost.url("https://api.vendor.example")
    private val loginConfig = LoginConfig(api, api, "login/x", 0, "ipp", basePath = "login")

    /** As CrousConfigProvider gives it, after alice.martin logged in through the login code. */
    private fun remoteConfig(): RemoteConfigObject {
        val local = LoginLocalServiceImpl(context)
        if (local.getAccessToken().isBlank()) {
            RepositoryProvider(context, loginConfig).loginTokenRepository.login("alice.martin", "campus-alice").blockingAwait()
        }
        return RemoteConfigObject(BackendHost.url(ConfigProviderAbstractImpl.MELVONOR_API_URL), "crous", 0,
            mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken()))
    }

    /** The private graph's crousFragment in a host activity, with the arguments its config provider puts there. */
    private fun openCrous(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(com.melvonor.melvonor.R.navigation.nav_graph_private)
        graph.setStartDestination(com.melvonor.melvonor.R.id.crousFragment)
        CrousFragmentArgs(remoteConfig(), loginConfig, true).addToDestination(graph.findNode(com.melvonor.melvonor.R.id.crousFragment)!!)
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun AppCompatActivity.list(): RecyclerView = findViewById(R.id.recycler_view_crous)

    /** Each row's name, title or empty text, top to bottom. */
    private fun RecyclerView.rows(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
        return (0 until childCount).map { getChildAt(it) }
            .map { (it as? TextView ?: it.findViewById(R.id.crous_title) ?: it.findViewById<TextView>(R.id.empty_text)).text.toString() }
    }

    private fun RecyclerView.row(name: String): View = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.crous_title)?.text == name }

    private fun texts(view: View): List<String> = when (view) {
        is Button -> emptyList()
        is TextView -> listOf(view.text.toString().trim())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private val paris = listOf("Favourite restaurants", "No favourite restaurant yet", "Other restaurants",
        "Restaurant Bullier", "Restaurant Mabillon", "Cafeteria Censier")

    @Test
    fun pickingACrousListsItsRestaurantsSearchNarrowsThemAndAFavouriteStaysAfterARestart() {
        var activity = openCrous()
        // The first CROUS is picked by itself.
        idleUntil { activity.list().rows() == paris }
        activity.list().row("Restaurant Mabillon").findViewById<View>(R.id.favorite_restaurant).performClick()
        val withFavourite = listOf("Favourite restaurants", "Restaurant Mabillon", "Other restaurants", "Restaurant Bullier", "Cafeteria Censier")
        idleUntil { activity.list().rows() == withFavourite }
        assertEquals("Remove from favourites", activity.list().row("Restaurant Mabillon").findViewById<Button>(R.id.favorite_restaurant).text)

        shadowOf(activity).clickMenuItem(R.id.action_custom_0)
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("CROUS de Paris", "CROUS de Versailles"), (0 until choices.adapter.count).map { choices.adapter.getItem(it) })
        choices.performItemClick(choices.adapter.getView(1, null, choices), 1, 1)
        idleUntil { activity.list().rows() == listOf("Favourite restaurants", "No favourite restaurant yet", "Other restaurants",
            "Restaurant du Plateau", "Cafeteria Palaiseau") }
        shadowOf(activity).clickMenuItem(R.id.action_custom_0)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.adapter.getView(0, null, it), 0, 0) }
        idleUntil { activity.list().rows() == withFavourite }

        // Search lists the favourites first, then the other matches.
        val search = activity.findViewById<TextView>(R.id.search_edit_text)
        search.requestFocus()
        search.text = "A"
        idleUntil { activity.list().rows() == listOf("Restaurant Mabillon", "Restaurant Bullier", "Cafeteria Censier") }
        search.text = "CENS"
        idleUntil { activity.list().rows() == listOf("Cafeteria Censier") }
        search.text = "pizza"
        idleUntil { activity.list().rows() == listOf("no result") }

        // A new start.
        activity.finish()
        activity = openCrous()
        idleUntil { activity.list().rows() == withFavourite }
    }

    @Test
    fun aRestaurantOpensItsOpeningHoursAndTheMenusOfTheComingDays() {
        val list = openCrous().list()
        idleUntil { list.rows() == paris }
        val row = list.row("Restaurant Mabillon")
        val today = row.findViewById<TextView>(R.id.crous_schedule).text.toString().substringAfter(" : ")
        row.performClick()

        val intent = shadowOf(list.context as AppCompatActivity).nextStartedActivity
        val menu = Robolectric.buildActivity(CrousMenuActivity::class.java, intent).setup().get()
        val menus = menu.findViewById<RecyclerView>(R.id.recycler_crous)
        idleUntil { menus.adapter?.itemCount == 7 }
        assertEquals("Restaurant Mabillon", menu.findViewById<TextView>(R.id.name_menu).text.toString())
        assertEquals(today, menu.findViewById<TextView>(R.id.schedule_menu).text.toString())
        menus.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        menus.layout(0, 0, 1080, 20000)
        val first = texts(menus.getChildAt(0))
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date()), first.first())
        assertTrue(first.toString(), first.containsAll(listOf("Lunch", "Starters", "lentil salad", "Dinner")))

        menu.findViewById<androidx.appcompat.widget.Toolbar>(R.id.action_bar).menu.performIdentifierAction(R.id.action_crous_time, 0)
        val hours = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.lines().filter { it.isNotEmpty() }
        assertEquals(listOf("- Monday : Lunch and dinner", "- Saturday : Lunch", "- Sunday : Lunch"), listOf(hours[0], hours[5], hours[6]))
    }

    @Test
    fun aClosedRestaurantReadsClosedInRedAndAFailedMenuShowsItsError() {
        val list = openCrous().list()
        idleUntil { list.rows() == paris }
        list.row("Cafeteria Censier").performClick()
        val intent = shadowOf(list.context as AppCompatActivity).nextStartedActivity
        val menu = Robolectric.buildActivity(CrousMenuActivity::class.java, intent).setup().get()
        val refresh = menu.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_to_refresh)
        idleUntil { !refresh.isRefreshing }
        val schedule = menu.findViewById<TextView>(R.id.schedule_menu)
        assertEquals("Closed", schedule.text.toString())
        assertEquals(Color.parseColor("#C62828"), schedule.currentTextColor)
        assertEquals(0, menu.findViewById<RecyclerView>(R.id.recycler_crous).adapter!!.itemCount)

        // A restaurant the server no longer knows.
        val gone = CrousMenuActivityArgs(remoteConfig(), loginConfig, "paris", CrousRestaurantUi("paris-gone", "Gone"), "Closed", false, R.style.AppTheme)
        Robolectric.buildActivity(CrousMenuActivity::class.java, intent.putExtras(gone.toBundle())).setup()
        idleUntil { ShadowToast.getTextOfLatestToast()?.contains("404") == true }
    }

    @Test
    fun aMenuThatChangedIsToldApartFromTheOneShown() {
        fun menu(vararg dishes: String) = CrousMenuUi("2026-01-05 00:00:00", listOf(CrousPeriodUi("Lunch", listOf(CrousSectionUi("Main courses", dishes.toList())))))
        assertTrue(CrousMenuUi.DIFF_UTIL.areContentsTheSame(menu("Lasagne"), menu("Lasagne")))
        assertFalse(CrousMenuUi.DIFF_UTIL.areContentsTheSame(menu("Lasagne"), menu("Falafel")))
        assertFalse(CrousMenuUi.DIFF_UTIL.areContentsTheSame(menu("Lasagne"), menu("Lasagne", "Falafel")))
        assertFalse(CrousMenuUi.DIFF_UTIL.areContentsTheSame(menu("Lasagne", "Falafel"), menu("Lasagne")))
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = StandInServer.start(0, Path.of(System.getProperty("stubs.data")))
            System.setProperty(BackendHost.PROPERTY, server.url())
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.stop()
            System.clearProperty(BackendHost.PROPERTY)
        }
    }
}
