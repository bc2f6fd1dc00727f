package com.melvonor.social

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.statistics.StatsTestApplication
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.services.LoginRemoteService
import com.melvonor.login.data.dataremote.services.implentations.LoginRemoteServiceImpl
import com.melvonor.login.data.repository.LoginRepositoryImpl
import com.melvonor.social.presentation.SocialFragment
import com.melvonor.social.presentation.models.SocialFragmentType
import com.melvonor.social.utils.navargs.SocialArgsType
import com.melvonor.social.utils.navargs.SocialFragmentArgs
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StandInServer
import java.nio.file.Path

/** The social hub as the private graph opens it (args as SocialConfigProvider builds them), with a logged-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StatsTestApplication::class)
class SocialJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val api = BackendHost.url("https://api.vendor.example")
    private val loginConfig = LoginConfig(api, api, "login", 0, "ipp", basePath = "login")
    private val listId = com.melvonor.facebook.R.id.recycler_view
    private val searchId = com.melvonor.facebook.R.id.search_edit_text

    private fun open(user: String, password: String): Pair<AppCompatActivity, Fragment> {
        val service = Retrofit.Builder().baseUrl("$api/ipp/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi)).build()
            .create(LoginRemoteService::class.java)
        LoginRepositoryImpl(LoginRemoteServiceImpl(service), LoginLocalServiceImpl(context), loginConfig)
            .login(user, password).blockingAwait()
        val local = LoginLocalServiceImpl(context)
        val headers = mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken())
        val tabs = listOf("facebook" to SocialFragmentType.FACEBOOK, "twitter" to SocialFragmentType.TWITTER, "youtube" to SocialFragmentType.YOUTUBE)
            .map { (path, type) -> SocialArgsType(RemoteConfigObject("$api/ipp/", path, 0, headers), type, path, "$api/ipp/") }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val social = com.melvonor.melvonor.R.id.socialFragment
        @Suppress("DEPRECATION")
        host.navController.graph = host.navController.createGraph(startDestination = com.melvonor.melvonor.R.id.dashboardFragment) {
            fragment<Fragment>(com.melvonor.melvonor.R.id.dashboardFragment)
            fragment<SocialFragment>(social)
        }
        SocialFragmentArgs(loginConfig, tabs, true).addToDestination(host.navController.graph.findNode(social)!!)
        host.navController.navigate(social)
        ShadowLooper.idleMainLooper()
        return activity to host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun Fragment.page(position: Int): View {
        requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = position
        waitFor("page $position") { childFragmentManager.findFragmentByTag("f$position")?.view != null }
        return childFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    private fun View.list() = findViewById<RecyclerView>(listId)

    private fun View.texts(position: Int, vararg ids: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView
        .let { item -> ids.map { item.findViewById<TextView>(it).text.toString() } }

    private fun View.search(query: String) = findViewById<EditText>(searchId).run { requestFocus(); setText(query) }

    private fun AppCompatActivity.opened(): String = shadowOf(this).nextStartedActivity.data.toString()

    @Test
    fun eachTabListsItsPostsSearchNarrowsThemAndALinkOpens() {
        val (activity, social) = open("alice.martin", "campus-alice")

        val facebook = social.page(0)
        waitFor("the Facebook posts") { facebook.list().adapter!!.itemCount == 3 }
        facebook.search("ROBOTICS")
        waitFor("the Facebook search") { facebook.list().adapter!!.itemCount == 1 }
        with(com.melvonor.facebook.R.id.facebook_title) { assertEquals(listOf("Robotics club wins the national cup"), facebook.texts(0, this)) }
        facebook.list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.melvonor.facebook.R.id.facebook_more).performClick()
        assertEquals("https://www.facebook.com/n/?school.x/posts/1002", activity.opened())

        val twitter = social.page(1)
        waitFor("the tweets") { twitter.list().adapter!!.itemCount == 3 }
        twitter.search("hackathon")
        waitFor("the tweet search") { twitter.list().adapter!!.itemCount == 1 }
        val tw = com.melvonor.twitter.R.id.twitter_retweet_count to com.melvonor.twitter.R.id.twitter_favorite_count
        assertEquals(listOf("0", "88"), twitter.texts(0, tw.first, tw.second))
        twitter.list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.melvonor.twitter.R.id.twitter_more).performClick()
        assertEquals("https://twitter.com/multiSchool/status/1868000000000000002", activity.opened())

        val youtube = social.page(2)
        waitFor("the videos") { youtube.list().adapter!!.itemCount == 2 }
        youtube.search("graduation")
        waitFor("the video search") { youtube.list().adapter!!.itemCount == 1 }
        youtube.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("https://www.youtube.com/watch?v=graduation-2026", activity.opened())
    }

    @Test
    fun noMatchAndNoPostsSayNothingMatches() {
        val (_, social) = open("bruno.leroy", "campus-bruno")
        val facebook = social.page(0)
        facebook.search("robotics")
        waitFor("the no-match row") { facebook.list().adapter!!.itemCount == 1 && facebook.list().findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("No Facebook post matches \"robotics\""), facebook.texts(0, com.melvonor.facebook.R.id.title))

        val twitter = social.page(1)
        waitFor("the empty card") { twitter.findViewById<View>(com.melvonor.twitter.R.id.empty_card_view).visibility == View.VISIBLE }
        assertEquals(0, twitter.list().adapter!!.itemCount)

        val youtube = social.page(2)
        waitFor("the one video of the school") { youtube.list().adapter!!.itemCount == 1 }
        youtube.search("campus")
        waitFor("the no-match row") { youtube.list().findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(com.melvonor.youtube.R.id.title) != null }
        assertTrue(youtube.texts(0, com.melvonor.youtube.R.id.title).single().contains("\"campus\""))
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
