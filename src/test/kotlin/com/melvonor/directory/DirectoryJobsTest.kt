/*
 * Tests the directory tile against the test server, after a login done in @Before directly through
 * the login repository. openTile places the feature's navigation graph inside a root graph that
 * adds a map destination and the action leading to it, with the tab screen's arguments attached as
 * destination defaults. Helpers select tabs, open the search activity from the intent the search
 * tab started, run queries and find the person dialog. idle drains the main looper until a
 * condition holds, or throws after ten seconds. The search activity's result is handed back to the
 * tab by hand with receiveResult, which is why searchIntent is kept.
 */
package com.melvonor.directory

import android.app.Activity
import com.google.android.material.button.MaterialButton
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.directory.presentation.DirectoryDialog
import com.melvonor.directory.presentation.SearchDirectoryActivity
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.services.LoginRemoteService
import com.melvonor.login.data.dataremote.services.implentations.LoginRemoteServiceImpl
import com.melvonor.login.data.repository.LoginRepositoryImpl
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.melvonor.presentation.MultiSchoolHelper
import com.melvonor.quickaccess.presentation.QuickAccessContactDetailsActivity
import com.melvonor.quickaccess.presentation.models.ContactModel
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessDirectoryFragmentType
import com.melvonor.quickaccessdirectory.utils.navargs.QuickAccessDirectoryFragmentArgs
import com.melvonor.visioglobe.tools.navargs.VisioglobeFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.After
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The directory tile of a logged-in user (school x) against the stand-in server: quick-access cards, the search
 * screen, bookmarks, the person dialog and its location on the campus map.
 */
@RunWith(RobolectricTestRunner::class)
class DirectoryJobsTest : WithStandInServer() {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The feature graph's id, used as the root graph's start destination.
     */
    private val feature = com.melvonor.quickaccessdirectory.R.id.quickAccessDirectoryFeature
    /**
     * The tab screen inside the feature graph: it carries the arguments, and the logged-in start
     * lands on it.
     */
    private val tabScreen = com.melvonor.quickaccessdirectory.R.id.quickAccessDirectoryFragment
    /**
     * The map destination that the root graph adds next to the feature.
     */
    private val map = com.melvonor.melvonor.R.id.visioglobeFragment

    @Before
    fun logIn() {
        // Statistics go to a host the stand-in does not record (the app's own start of Countly then keeps this one),
        // so the statistics tests see only their own session.
        Countly.sharedInstance().init(CountlyConfig(context, "directory-test", "${server.url()}/statistics.none.example")
            .setDeviceId("directory-test"))
        val api = BackendHost.url("https://api.vendor.example")
        val config = LoginConfig(api, api, "login/x", 0, "ipp", basePath = "login")
        // A Retrofit service built by hand with the app's Moshi instance and the RxJava2 adapter,
        // so the login can block with blockingGet before any screen exists.
        val service = Retrofit.Builder().baseUrl("$api/ipp/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .build().create(LoginRemoteService::class.java)
        // The login stores the login name and token locally, and args() later reads them into
        // headers.
        LoginRepositoryImpl(LoginRemoteServiceImpl(service), LoginLocalServiceImpl(context), config)
            .login("alice.martin", "campus-alice").blockingGet()
    }

    /**
     * The statistics SDK is one instance per process, so each test halts the one it started.
     */
    @After
    fun stopStatistics() = Countly.sharedInstance().halt()

    /** The arguments QuickAccessDirectoryConfigProvider gives the private destination. */
    private fun args(contacts: List<ContactModel> = emptyList()): QuickAccessDirectoryFragmentArgs {
        val local = LoginLocalServiceImpl(context)
        // Headers are read from local storage at call time, so args() works only after the login
        // in @Before.
        val headers = mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken())
        val api = BackendHost.url("https://api.vendor.example")
        // The CONTACT and SEARCH types, in that order, become tab 0 and tab 1; campus and map
        // config come from MultiSchoolHelper.
        return QuickAccessDirectoryFragmentArgs(
            RemoteConfigObject(BackendHost.url(ConfigProviderAbstractImpl.MY_MELVONOR_API_URL), "quickaccess", 0, headers),
            RemoteConfigObject(BackendHost.url(ConfigProviderAbstractImpl.MELVONOR_API_URL), "directory", 0, headers),
            LoginConfig(api, api, "login/x", 0, "ipp", basePath = "login"),
            listOf(QuickAccessDirectoryFragmentType.CONTACT, QuickAccessDirectoryFragmentType.SEARCH),
            contacts, true, MultiSchoolHelper(context).campus, null,
            isAbleToSendDisplayEventStatus = true, visioglobeConfig = MultiSchoolHelper(context).visiomove
        )
    }

    /** The directory tile opened in a host activity: the app's feature graph, args on the destination as the Router puts them. */
    private fun openTile(args: QuickAccessDirectoryFragmentArgs = args()): NavHostFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the fragments below inflate their views.
        activity.setTheme(com.melvonor.melvonor.R.style.AppTheme)
        val host = NavHostFragment()
        // commitNow adds the host at once, so navController is ready on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        val featureGraph = navController.navInflater.inflate(com.melvonor.quickaccessdirectory.R.navigation.nav_graph_quick_access_directory)
        // Defaults on the tab screen destination are copied into its back-stack entry when it is
        // navigated to, which is how the fragment reads them.
        args.addToDestination(featureGraph.findNode(tabScreen)!!)
        // The root starts at the feature and adds the map destination plus the action the tile
        // uses to reach it.
        val root = navController.createGraph(startDestination = feature) {
            fragment<Fragment>(map)
            action(com.melvonor.melvonor.R.id.action_navigate_to_visioglobe) { destinationId = map }
        }
        root.addDestination(featureGraph)
        @Suppress("DEPRECATION")
        navController.graph = root
        // Setting the graph navigates into the feature, and idle runs the posted work so the tab
        // screen is showing on return.
        idle()
        return host
    }

    /**
     * Drains the main looper and checks until every 20 ms for at most 10 000 ms. The default
     * condition returns after one drain, and a timeout throws AssertionError, so a failed wait
     * fails the test.
     */
    private fun idle(until: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 10_000
        do {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("timed out")
    }

    private fun tabPage(host: NavHostFragment, position: Int): Fragment {
        // Once navigated, the tab screen is the primary fragment of the host's child manager.
        val tabScreen = host.childFragmentManager.primaryNavigationFragment!!
        tabScreen.requireView().findViewById<TabLayout>(com.melvonor.quickaccessdirectory.R.id.tab_layout).getTabAt(position)!!.select()
        // Pages are found by the tag "f" plus their position, such as f1 for the search tab, and
        // must already have a view.
        idle { tabScreen.childFragmentManager.fragments.any { it.tag == "f$position" && it.view != null } }
        return tabScreen.childFragmentManager.fragments.first { it.tag == "f$position" }
    }

    /**
     * Collects the text of every TextView depth first; other views add nothing.
     */
    private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
    else (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } } ?: emptyList()

    /**
     * Kept from openSearch so that receiveResult can answer the exact intent the tab started for a
     * result.
     */
    private lateinit var searchIntent: Intent

    private fun openSearch(host: NavHostFragment): SearchDirectoryActivity {
        // Tab 1 is the search tab. Its button starts the search for a result, which is only
        // recorded, so the activity is built here from that intent.
        val page = tabPage(host, 1)
        page.requireView().findViewById<View>(R.id.searchButton).performClick()
        val intent = shadowOf(host.requireActivity()).nextStartedActivityForResult.intent
        searchIntent = intent
        return Robolectric.buildActivity(SearchDirectoryActivity::class.java, intent).setup().get()
    }

    private fun search(activity: SearchDirectoryActivity, query: String) {
        // Passing true submits the query as if the user confirmed it.
        activity.findViewById<SearchView>(R.id.search_view).setQuery(query, true)
        // Waits only for the refresh indicator to stop; callers add their own waits on the
        // outcome.
        idle { activity.findViewById<View>(R.id.swipe_to_refresh).let { !(it as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing } }
    }

    private fun results(activity: SearchDirectoryActivity): RecyclerView = activity.findViewById(R.id.search_recycler_view)

    private fun dialogOf(activity: AppCompatActivity): DirectoryDialog {
        idle { activity.supportFragmentManager.fragments.any { it is DirectoryDialog } }
        // The dialog is looked up in the activity that showed it, and the last one is taken if
        // several exist.
        return activity.supportFragmentManager.fragments.filterIsInstance<DirectoryDialog>().last()
    }

    private fun DialogFragment.list(): ListView = dialog!!.findViewById(R.id.detail_directory_list_contact)

    @Test
    fun tileShowsTwoTabsAndTheSchoolQuickAccessCards() {
        val host = openTile()
        val tabLayout = host.requireView().findViewById<TabLayout>(com.melvonor.quickaccessdirectory.R.id.tab_layout)
        // Tab titles follow the order of the types given in args.
        assertEquals(listOf("Contacts", "Search"), (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() })
        val page = tabPage(host, 0)
        val cards = page.requireView().findViewById<RecyclerView>(com.melvonor.quickaccess.R.id.quickaccess_recyclerview)
        idle { (cards.adapter?.itemCount ?: 0) == 4 }
        // Unspecified measure specs, then a fixed layout, give the cards a size so their view
        // holders are bound.
        cards.measure(0, 0); cards.layout(0, 0, 2000, 2000)
        val first = cards.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(first.texts().contains("Student office"))
        // The phone button starts a dial intent with the card's number as a tel URI.
        first.findViewById<View>(com.melvonor.quickaccess.R.id.quickaccess_phone_button_item).performClick()
        val dial = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+33 1 00 00 11 00", dial.data.toString())
        // "See more" opens the full list with the same cards.
        page.requireView().findViewById<View>(com.melvonor.quickaccess.R.id.quickaccess_see_more_button).performClick()
        // Navigation runs on the looper, and after idle the controller is on the full contact
        // list.
        idle()
        assertEquals(com.melvonor.quickaccess.R.id.quickAccessContactListFragment, host.navController.currentDestination?.id)
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<RecyclerView>(com.melvonor.quickaccess.R.id.recycler_view)
        assertEquals(4, list.adapter?.itemCount)
    }

    @Test
    fun searchFindsPeopleByNameAndRefusesATooShortQuery() {
        val search = openSearch(openTile())
        val message = search.findViewById<TextView>(R.id.no_search_result_text)
        // The search answers after the refresh it starts: each step waits for its own outcome.
        search(search, "du")
        // A two-character query is refused with a message, so at least three characters are
        // needed.
        idle { message.text.toString() == "Query too short: type at least 3 characters." }
        assertEquals(View.VISIBLE, message.visibility)
        // Accents and case do not matter; people of another school are not listed.
        search(search, "DUR")
        // Exactly one result, with the no-result message hidden.
        idle { results(search).adapter!!.itemCount == 1 && message.visibility == View.GONE }
        search(search, "nobody")
        idle { message.text.toString() == "Nobody matches this search." }
    }

    /**
     * Bookmark state is read from the icon's source resource: the ic_bookmark drawable means
     * bookmarked.
     */
    private fun bookmarked(dialog: DialogFragment) =
        shadowOf(dialog.dialog!!.findViewById<MaterialButton>(R.id.detail_directory_button_bookmark).icon).createdFromResId == com.melvonor.core.R.drawable.ic_bookmark

    @Test
    fun fromTheStartABookmarkedPersonIsListedInTheBookmarksUntilRemoved() {
        // Starts from the app's login instead of openTile, and goes through the services screen as
        // a user does.
        val private = com.melvonor.melvonor.logIn("alice.martin", "campus-alice", 1)
        // My services, then the directory's tile.
        com.melvonor.melvonor.openService(private, com.melvonor.core.R.string.directory_label)
        val host = private.supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as NavHostFragment
        // Waits until the app's own nav host shows the directory's tab screen.
        idle { host.navController.currentDestination?.id == tabScreen }

        val search = openSearch(host)
        search(search, "claire")
        val rows = results(search)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // The first result opens the person dialog over the search activity.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = dialogOf(search)
        assertFalse(bookmarked(dialog))
        dialog.dialog!!.findViewById<View>(R.id.detail_directory_button_bookmark).performClick()
        idle { bookmarked(dialog) }
        // Back from the search, the tab reads its bookmarks again.
        search.finish()
        shadowOf(private).receiveResult(searchIntent, Activity.RESULT_CANCELED, null)
        val page = tabPage(host, 1).requireView()
        // The first bookmark slot shows the person bookmarked above.
        idle { page.findViewById<TextView>(R.id.fav_full_name_0).text.toString() == "Claire Dubois" }
        assertEquals(View.GONE, page.findViewById<View>(R.id.fav_text_when_empty).visibility)

        page.findViewById<View>(R.id.fav_image_0).performClick()
        // This time the dialog opens in the main activity, not in the search activity.
        val again = dialogOf(private)
        idle { bookmarked(again) }
        // Two phones (one without a label), one e-mail and the location, read back with the bookmark.
        assertEquals(4, again.list().adapter.count)
        again.dialog!!.findViewById<View>(R.id.detail_directory_button_bookmark).performClick()
        // Removing the bookmark shows the empty text again and switches the dialog's icon back.
        idle { page.findViewById<View>(R.id.fav_text_when_empty).visibility == View.VISIBLE && !bookmarked(again) }
        assertEquals(View.GONE, page.findViewById<View>(R.id.fav0).visibility)
        // Its location, outside the search screen, opens the campus map at once.
        again.list().performItemClick(null, 3, 0)
        // Row 3 is the location, after two phones and one e-mail; outside the search screen it
        // navigates directly.
        idle()
        assertEquals(map, host.navController.currentDestination?.id)
    }

    @Test
    fun aLocationInTheSearchOpensTheCampusMapInTheTab() {
        val host = openTile()
        val search = openSearch(host)
        search(search, "claire")
        val rows = results(search)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val list = dialogOf(search).list()
        // Row 3, the location, in the dialog opened from the search screen.
        list.performItemClick(null, 3, 0)
        // The search screen hands the place back to the tab, which opens the map there.
        assertTrue(search.isFinishing)
        val result = shadowOf(search).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // Hands the search's result to the tab's activity, which then navigates to the map.
        shadowOf(host.requireActivity()).receiveResult(searchIntent, Activity.RESULT_OK, result)
        idle()
        assertEquals(map, host.navController.currentDestination?.id)
        // The place reaches the map as its PLACE argument.
        assertEquals("A-112", host.navController.currentBackStackEntry!!.arguments!!.getString(VisioglobeFragmentArgs.PLACE))
    }

    @Test
    fun aCampusContactOpensItsDetailsWithTheMapPreview() {
        // This contact has coordinates and an address row; the second contact has neither.
        val contact = ContactModel("Palaiseau campus", null, LatLng(48.713, 2.2),
            listOf(ContactModel.ContactRowModel.AddressRowModel("1 Campus Avenue, Palaiseau")))
        // The contact cards come from the arguments passed to the tab.
        val host = openTile(args(listOf(contact, ContactModel("Saclay campus", null, null))))
        val cards = tabPage(host, 0).requireView().findViewById<RecyclerView>(com.melvonor.quickaccess.R.id.contact_recyclerview)
        idle { cards.adapter?.itemCount == 2 }
        cards.measure(0, 0); cards.layout(0, 0, 2000, 2000)
        Thread.sleep(600) // the card ignores taps closer than config_longAnimTime to its creation
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(host.requireActivity()).nextStartedActivity
        val details = Robolectric.buildActivity(QuickAccessContactDetailsActivity::class.java, intent).setup().get()
        idle()
        assertEquals("Palaiseau campus", details.findViewById<TextView>(com.melvonor.quickaccess.R.id.title).text.toString())
        // The map preview shows for a contact that has coordinates.
        assertEquals(View.VISIBLE, details.findViewById<View>(com.melvonor.quickaccess.R.id.map_card_view).visibility)
        assertFalse(details.isFinishing)
    }
}
