/*
 * Drives the restaurant tile of a logged-in user from the app's start against the test server.
 * Picking a CROUS lists its restaurants, and a favourite moves into its own section and survives a
 * restart. Search filters the list, a restaurant opens a menu screen with its hours, and closed or
 * unknown restaurants show their state. Menu diffing is checked on its own. openCrous either logs
 * in or relaunches, depending on the stored login. list, rows and row lay the RecyclerView out at
 * a fixed size before reading its children. UI checks wait with idleUntil on the row texts because
 * loading is asynchronous.
 */
package com.melvonor.crous

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.crous.presentation.CrousMenuActivity
import com.melvonor.crous.presentation.models.CrousMenuUi
import com.melvonor.crous.presentation.models.CrousMenuUi.CrousPeriodUi
import com.melvonor.crous.presentation.models.CrousMenuUi.CrousSectionUi
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem.CrousRestaurantUi
import com.melvonor.crous.tools.navargs.CrousMenuActivityArgs
import com.google.android.material.color.MaterialColors
import com.melvonor.core.utils.LoginUtils
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.melvonor.launchLoggedIn
import com.melvonor.melvonor.logIn
import com.melvonor.melvonor.openService
import com.melvonor.settings.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.DateFormat
import java.util.Date

/** The CROUS tile of a logged-in user (alice.martin), from the app's start, against the stand-in server: restaurants, favourites, menus. */
@RunWith(RobolectricTestRunner::class)
class CrousJobsTest : WithStandInServer() {
    private val context = RuntimeEnvironment.getApplication()
    private val api = BackendHost.url("https://api.vendor.example")
    /**
     * One login configuration, used both to log in directly in remoteConfig and as a menu screen
     * argument in the unknown-restaurant case.
     */
    private val loginConfig = LoginConfig(api, api, "login/x", 0, "ipp", basePath = "login")

    /** As CrousConfigProvider gives it, after alice.martin logged in through the login code. */
    private fun remoteConfig(): RemoteConfigObject {
        val local = LoginLocalServiceImpl(context)
        // Logs in through the repository only when no access token is stored, so a test that
        // already went through openCrous reuses its token.
        if (local.getAccessToken().isBlank()) {
            RepositoryProvider(context, loginConfig).loginTokenRepository.login("alice.martin", "campus-alice").blockingAwait()
        }
        // The headers are read after the optional login above, so they include the current login
        // and token.
        return RemoteConfigObject(BackendHost.url(ConfigProviderAbstractImpl.MELVONOR_API_URL), "crous", 0,
            mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken()))
    }

    /** The services' CROUS tile, from the app's start: alice.martin logs in, or, logged in already, starts the app again. */
    private fun openCrous(): AppCompatActivity {
        // isLogged chooses the path: a first call goes through the login screen, and a later call
        // in the same test relaunches the logged-in app, as the restart in the first test needs.
        val activity = if (LoginUtils.isLogged(context)) launchLoggedIn() else logIn("alice.martin", "campus-alice", 1)
        openService(activity, com.melvonor.melvonor.R.string.crous_label)
        return activity
    }

    private fun AppCompatActivity.list(): RecyclerView = findViewById(R.id.recycler_view_crous)

    /** Each row's name, title or empty text, top to bottom. */
    private fun RecyclerView.rows(): List<String> {
        // Measuring and laying out at 1080 by 8000 px gives the list room to bind its rows as
        // children before they are read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
        // A row is a bare TextView (headers, "no result"), otherwise its title or its empty-state
        // text, looked up in that order.
        return (0 until childCount).map { getChildAt(it) }
            .map { (it as? TextView ?: it.findViewById(R.id.crous_title) ?: it.findViewById<TextView>(R.id.empty_text)).text.toString() }
    }

    /**
     * Needs rows() to have laid the list out first, and throws NoSuchElementException when no row
     * has that title.
     */
    private fun RecyclerView.row(name: String): View = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.crous_title)?.text == name }

    /**
     * Collects the trimmed text of every TextView depth first, skipping buttons so that their
     * labels do not mix with the menu content.
     */
    private fun texts(view: View): List<String> = when (view) {
        is Button -> emptyList()
        is TextView -> listOf(view.text.toString().trim())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first view of the first CROUS: both section headers, the empty-favourites text and three
     * restaurants.
     */
    private val paris = listOf("Favourite restaurants", "No favourite restaurant yet", "Other restaurants",
        "Restaurant Bullier", "Restaurant Mabillon", "Cafeteria Censier")

    /** The colour at the centre of the toolbar's item [id], as drawn on the toolbar. */
    private fun AppCompatActivity.toolbarColourAt(id: Int): Int {
        val toolbar = findViewById<View>(com.melvonor.melvonor.R.id.activity_private_toolbar)
        val item = toolbar.findViewById<View>(id)
        // The whole toolbar is drawn into a bitmap, and the item's rectangle is moved into toolbar
        // coordinates before its centre is sampled. This gives the colour the icon is actually
        // drawn with, which needs native graphics mode.
        val drawn = Bitmap.createBitmap(toolbar.width, toolbar.height, Bitmap.Config.ARGB_8888).also { toolbar.draw(Canvas(it)) }
        val place = Rect().also { item.getDrawingRect(it); (toolbar as ViewGroup).offsetDescendantRectToMyCoords(item, it) }
        return drawn.getPixel(place.centerX(), place.centerY())
    }

    /**
     * NATIVE graphics mode makes drawing produce real pixels, which toolbarColourAt reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickingACrousListsItsRestaurantsSearchNarrowsThemAndAFavouriteStaysAfterARestart() {
        // A var because the restart at the end replaces it with a new activity.
        var activity = openCrous()
        // The first CROUS is picked by itself.
        idleUntil { activity.list().rows() == paris }
        // The selector's icon shows on the primary toolbar.
        assertEquals(MaterialColors.getColor(activity, com.google.android.material.R.attr.colorOnPrimary, "colorOnPrimary"),
            activity.toolbarColourAt(R.id.action_custom_0))
        // Marking Mabillon as a favourite moves it into the favourites section and removes the
        // empty-favourites text.
        activity.list().row("Restaurant Mabillon").findViewById<View>(R.id.favorite_restaurant).performClick()
        val withFavourite = listOf("Favourite restaurants", "Restaurant Mabillon", "Other restaurants", "Restaurant Bullier", "Cafeteria Censier")
        idleUntil { activity.list().rows() == withFavourite }
        // The button label switches to removal once the restaurant is a favourite.
        assertEquals("Remove from favourites", activity.list().row("Restaurant Mabillon").findViewById<Button>(R.id.favorite_restaurant).text)

        // The custom toolbar action opens a dialog that lists the CROUS choices.
        shadowOf(activity).clickMenuItem(R.id.action_custom_0)
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("CROUS de Paris", "CROUS de Versailles"), (0 until choices.adapter.count).map { choices.adapter.getItem(it) })
        // Picking index 1 switches to the second CROUS, which has no favourite; switching back
        // below brings the first one's favourite back.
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
        // "A" matches all three names; the favourite comes first, section headers are gone and the
        // empty-favourites text is not listed.
        idleUntil { activity.list().rows() == listOf("Restaurant Mabillon", "Restaurant Bullier", "Cafeteria Censier") }
        // "CENS" still finds Censier, so matching ignores case.
        search.text = "CENS"
        idleUntil { activity.list().rows() == listOf("Cafeteria Censier") }
        search.text = "pizza"
        // No match gives a single "no result" row.
        idleUntil { activity.list().rows() == listOf("no result") }

        // A new start.
        activity.finish()
        // A new activity, now on the logged-in path, shows the favourite set in the earlier one,
        // so it is stored beyond the activity.
        activity = openCrous()
        idleUntil { activity.list().rows() == withFavourite }
    }

    @Test
    fun aRestaurantOpensItsOpeningHoursAndTheMenusOfTheComingDays() {
        val list = openCrous().list()
        idleUntil { list.rows() == paris }
        val row = list.row("Restaurant Mabillon")
        // Keeps the row's schedule text after " : ", which the menu screen must show unchanged.
        val today = row.findViewById<TextView>(R.id.crous_schedule).text.toString().substringAfter(" : ")
        row.performClick()

        // The click only records the started intent, so the menu activity is built here from it.
        val intent = shadowOf(list.context as AppCompatActivity).nextStartedActivity
        val menu = Robolectric.buildActivity(CrousMenuActivity::class.java, intent).setup().get()
        val menus = menu.findViewById<RecyclerView>(R.id.recycler_crous)
        // Seven menus, one per coming day.
        idleUntil { menus.adapter?.itemCount == 7 }
        assertEquals("Restaurant Mabillon", menu.findViewById<TextView>(R.id.name_menu).text.toString())
        assertEquals(today, menu.findViewById<TextView>(R.id.schedule_menu).text.toString())
        // A tall layout so that the menu cards get bound as children.
        menus.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        menus.layout(0, 0, 1080, 20000)
        val first = texts(menus.getChildAt(0))
        // The first card starts with today's date in the default medium format, so the first menu
        // is today's.
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date()), first.first())
        assertTrue(first.toString(), first.containsAll(listOf("Lunch", "Starters", "lentil salad", "Dinner")))

        menu.findViewById<androidx.appcompat.widget.Toolbar>(R.id.action_bar).menu.performIdentifierAction(R.id.action_crous_time, 0)
        // With empty lines dropped, indices 0, 5 and 6 are the first, sixth and seventh days
        // listed.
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
        // Waits for loading to end before reading the closed state.
        idleUntil { !refresh.isRefreshing }
        val schedule = menu.findViewById<TextView>(R.id.schedule_menu)
        assertEquals("Closed", schedule.text.toString())
        assertEquals(Color.parseColor("#C62828"), schedule.currentTextColor)
        // No menus are listed for a closed restaurant.
        assertEquals(0, menu.findViewById<RecyclerView>(R.id.recycler_crous).adapter!!.itemCount)

        // A restaurant the server no longer knows.
        val gone = CrousMenuActivityArgs(remoteConfig(), loginConfig, "paris", CrousRestaurantUi("paris-gone", "Gone"), "Closed", false, R.style.AppTheme)
        // Reuses the earlier intent with its extras replaced by the unknown restaurant's
        // arguments.
        val goneMenu = Robolectric.buildActivity(CrousMenuActivity::class.java, intent.putExtras(gone.toBundle())).setup().get()
        // The failure reaches the user as a toast that carries the HTTP status 404.
        idleUntil { ShadowToast.getTextOfLatestToast()?.contains("404") == true }
        // The refresh indicator stops after the failure as well.
        assertFalse(goneMenu.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_to_refresh).isRefreshing)
    }

    @Test
    fun aMenuThatChangedIsToldApartFromTheOneShown() {
        // One period and one section with a fixed date, so only the dishes differ between two
        // menus.
        fun menu(vararg dishes: String) = CrousMenuUi("2026-01-05 00:00:00", listOf(CrousPeriodUi("Lunch", listOf(CrousSectionUi("Main courses", dishes.toList())))))
        assertTrue(CrousMenuUi.DIFF_UTIL.areContentsTheSame(menu("Lasagne"), menu("Lasagne")))
        assertFalse(CrousMenuUi.DIFF_UTIL.areContentsTheSame(menu("Lasagne"), menu("Falafel")))
        // A dish added or removed makes the contents differ, whichever side is longer.
        assertFalse(CrousMenuUi.DIFF_UTIL.areContentsTheSame(menu("Lasagne"), menu("Lasagne", "Falafel")))
        assertFalse(CrousMenuUi.DIFF_UTIL.areContentsTheSame(menu("Lasagne", "Falafel"), menu("Lasagne")))
    }
}
