/*
 * Logs a user in against the test server, builds the career tile's navigation arguments, and hosts
 * the private graph to check both the two-tab tile and the offers-only dashboard variant. args()
 * performs a real login and must run before host(), because the graph receives those arguments on
 * the tile's destination. page() and idle() poll the main looper until a list reaches an expected
 * row count. The dashboard destination's class is replaced by DashboardHost so that the tab can be
 * added into its container. Countly is started in args() and halted after each test.
 */
package com.melvonor.jobteaser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.jobteaser.R.id
import com.melvonor.jobteaser.presentation.JobteaserFragment
import com.melvonor.jobteaser.presentation.models.JobteaserType
import com.melvonor.jobteaser.utils.navargs.JobteaserFragmentArgs
import com.melvonor.lib.webview.WebViewFragment
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.melvonor.R
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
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
import org.robolectric.shadows.ShadowLooper

/** Career offers and events of the logged-in user's school: the tile's two tabs, the dashboard's offers tab, a row's page. */
@RunWith(RobolectricTestRunner::class)
class JobteaserJobsTest : WithStandInServer() {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Both login URLs of every LoginConfig built here use this one host.
     */
    private val api = BackendHost.url("https://api.vendor.example")

    /** Logs [login] in through the login code and gives the args as JobteaserConfigProvider (or, for the dashboard, DashboardFragment) builds them. */
    private fun args(login: String, school: String, dashboard: Boolean = false): JobteaserFragmentArgs {
        Countly.sharedInstance().init(CountlyConfig(context, "jobteaser-test", "${server.url()}/statistics.none.example").setDeviceId("jobteaser-test"))
        // The school name becomes part of the login path, so the same account can be tried against
        // different schools.
        val loginConfig = LoginConfig(api, api, "login/$school", 0, "ipp", basePath = "login")
        // The password is "campus-" followed by the login's part before the first dot, so
        // first.last logs in with campus-first. blockingAwait finishes the login, tokens stored,
        // before the headers below read them.
        RepositoryProvider(context, loginConfig).loginTokenRepository.login(login, "campus-" + login.substringBefore('.')).blockingAwait()
        val local = LoginLocalServiceImpl(context)
        // The headers carry the stored login and access token, so they are only valid once the
        // login above has completed.
        val headers = mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken())
        // Both lists read from the career/ path of the main API, with offers and events as their
        // endpoints.
        val base = BackendHost.url(ConfigProviderAbstractImpl.MELVONOR_API_URL) + "career/"
        // The dashboard variant has only the offers type, no events config, and is flagged as the
        // dashboard; the tile variant lists offers then events, each with its own remote config.
        return if (dashboard) JobteaserFragmentArgs(loginConfig, listOf(JobteaserType.OFFERS), RemoteConfigObject(base, "offers", 0, headers),
            webViewActionId = R.id.action_jobteaserFragment_to_webViewFragment, isDashboardFragment = true)
        else JobteaserFragmentArgs(loginConfig, listOf(JobteaserType.OFFERS, JobteaserType.EVENTS), RemoteConfigObject(base, "offers", 0, headers),
            RemoteConfigObject(base, "events", 0, headers), true, R.id.action_jobteaserFragment_to_webViewFragment)
    }

    /** The private graph in a host activity, started at [start] (the tile's destination carries [args], as the Router has it). */
    private fun host(start: Int, args: JobteaserFragmentArgs): NavHostFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_private)
        // The graph starts at the given destination, so the dashboard test can begin outside the
        // tile.
        graph.setStartDestination(start)
        (graph.findNode(R.id.dashboardFragment) as FragmentNavigator.Destination).setClassName(DashboardHost::class.java.name)
        // The arguments are set as defaults on the tile's destination before the graph is
        // assigned, so starting at the tile or navigating to it gives the fragment these values.
        args.addToDestination(graph.findNode(R.id.jobteaserFragment)!!)
        host.navController.graph = graph
        idle()
        return host
    }

    /**
     * Idles the main looper and checks the condition, sleeping 20 ms between rounds so background
     * work can finish. After 10 s the final assertion fails with "condition not reached". The
     * default condition returns after a single idle.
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

    /** The list of tab [position] once it holds [count] rows, laid out so that its rows can be read and tapped. */
    private fun page(jobteaser: Fragment, position: Int, count: Int): RecyclerView {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // equals the position with default ids. The lambda looks the list up again on each call
        // because the page may not exist yet.
        val list = { jobteaser.childFragmentManager.findFragmentByTag("f$position")?.view?.findViewById<RecyclerView>(id.recycler_view) }
        idle { list()?.adapter?.itemCount == count }
        // Without a real layout pass no view holders are bound, so the list is measured and laid
        // out at exactly 1000×3000 px before its rows are read.
        return list()!!.apply { measure(exactly(1000), exactly(3000)); layout(0, 0, 1000, 3000) }
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    /**
     * The !! fails the test when no holder is bound at that position, for example a row outside
     * the laid-out area.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
    private fun text(row: View, viewId: Int) = row.findViewById<TextView>(viewId).text.toString()
    private fun titles(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { text(row(list, it), id.title) }

    @Test
    fun tileListsTheSchoolsOffersAndEventsAndARowWithALinkOpensItsPage() {
        val host = host(R.id.jobteaserFragment, args("chloe.petit", "telecomp"))
        val jobteaser = host.childFragmentManager.primaryNavigationFragment!!
        val tabs = jobteaser.requireView().findViewById<TabLayout>(id.tab_layout)
        // The tabs follow the order of the types list: offers, then events.
        assertEquals(listOf("Offers", "Events"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val offers = page(jobteaser, 0, 3)
        assertEquals(listOf("Data analyst internship", "Embedded software engineer", "Network lab assistant"), titles(offers))
        // Only rows with a link show the chevron.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), (0 until 3).map { row(offers, it).findViewById<View>(id.chevron).visibility })

        // Moving the pager to its second item creates the events page, tagged f1.
        jobteaser.requireView().findViewById<ViewPager2>(id.view_pager).currentItem = 1
        val events = page(jobteaser, 1, 2)
        assertEquals(listOf("Careers fair", "CV workshop"), titles(events))
        assertTrue(text(row(events, 0), id.deadline).contains("2027"))
        // Tapping the second event leaves the destination unchanged, while tapping the first opens
        // the web view.
        row(events, 1).performClick()
        assertEquals(R.id.jobteaserFragment, host.navController.currentDestination!!.id)
        row(events, 0).performClick()
        idle { host.navController.currentDestination!!.id == R.id.webViewFragment }
        val page = host.navController.currentBackStackEntry!!.arguments!!
        // The web view receives the page URL and title through the back stack entry's arguments,
        // under WebViewFragment's keys.
        assertEquals("${server.url()}/careers.vendor.example/events/careers-fair.html", page.getString(WebViewFragment.WEB_VIEW_PARAM_URL))
        assertEquals("Careers fair", page.getString(WebViewFragment.WEB_VIEW_PARAM_TITLE))
    }

    /** Stands in for DashboardFragment (not in the build yet): the dashboard destination holding its tab. */
    class DashboardHost : Fragment() {
        /**
         * The container gets the dashboard destination's id, so the test can add the tab into it
         * by that id.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { this.id = R.id.dashboardFragment }
    }

    @Test
    fun dashboardTabShowsOffersAloneAndOpensAnOfferFromTheDashboard() {
        val args = args("chloe.petit", "telecomp", dashboard = true)
        val host = host(R.id.dashboardFragment, args)
        val tab = JobteaserFragment.newInstanceDashboard(args)
        // The tab goes into DashboardHost's own child fragment manager, inside the container
        // created above.
        host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.beginTransaction().add(R.id.dashboardFragment, tab).commitNow()
        val offers = page(tab, 0, 3)
        // In dashboard mode the card holding the tab strip is hidden.
        assertEquals(View.GONE, tab.requireView().findViewById<View>(id.tab_layout_card_view).visibility)
        row(offers, 0).performClick()
        idle { host.navController.currentDestination!!.id == R.id.webViewFragment }
    }

    @Test
    fun schoolWithoutOffersShowsTheEmptyText() {
        // This school's login yields no offers, so the first page is expected to show the empty
        // text instead of rows.
        val host = host(R.id.jobteaserFragment, args("alice.martin", "x"))
        val jobteaser = host.childFragmentManager.primaryNavigationFragment!!
        val empty = { jobteaser.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById<TextView>(id.empty_text) }
        idle { empty()?.text?.toString() == "No job offers at the moment" }
        assertEquals(View.VISIBLE, empty()!!.visibility)
        // page() with a count of 0 still returns the list, which is expected to be hidden.
        assertEquals(View.GONE, page(jobteaser, 0, 0).visibility)
    }

    /**
     * Countly's shared instance is halted after each test because args() initialises it again.
     */
    @After
    fun stopStatistics() = Countly.sharedInstance().halt()
}
