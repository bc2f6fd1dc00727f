/*
 * Drives the social hub from login to each tab. Each test logs in through logIn, opens the social
 * tile with openService and takes the shown fragment. That fragment's ViewPager2 holds the
 * Facebook, Twitter and YouTube pages at positions 0, 1 and 2. The helpers switch pages, poll the
 * main looper until fragments and adapters are ready, type into a page's search field, and read
 * texts from list rows or the address of the next started activity. Row counts and texts come from
 * what the server returns for the chosen user's school, so the expected numbers follow that data.
 */
package com.melvonor.social

import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.melvonor.logIn
import com.melvonor.melvonor.navHost
import com.melvonor.melvonor.openService
import com.melvonor.melvonor.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The social hub as a logged-in user opens it from the app's start (the services' tile). */
@RunWith(RobolectricTestRunner::class)
class SocialJobsTest : WithStandInServer() {
    /**
     * These ids come from the facebook module's R class, but the helpers look them up on every
     * tab's page, so each page's layout is expected to use the same id names.
     */
    private val listId = com.melvonor.facebook.R.id.recycler_view
    private val searchId = com.melvonor.facebook.R.id.search_edit_text

    /** The social tile of the services, after the login through the app's start (the school's row in the login screen's chooser). */
    private fun open(user: String, password: String, school: Int): Pair<AppCompatActivity, Fragment> {
        // The school number is the row picked in the login screen's chooser, and logIn returns the
        // activity reached after logging in.
        val activity = logIn(user, password, school)
        openService(activity, com.melvonor.core.R.string.social_label)
        return activity to shownFragment(activity)
    }

    /**
     * Polls for up to 10 000 ms. Each pass runs queued main-looper work, then sleeps 20 ms so
     * background work can deliver. Once the deadline passes, check throws IllegalStateException
     * naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * FragmentStateAdapter tags each page fragment "f" plus its item id, which equals the position
     * by default. Waiting on that tag proves the page's fragment exists and has its view.
     */
    private fun Fragment.page(position: Int): View {
        requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = position
        waitFor("page $position") { childFragmentManager.findFragmentByTag("f$position")?.view != null }
        return childFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    private fun View.list() = findViewById<RecyclerView>(listId)

    /**
     * Returns the text of each given id in the row at that position, in the order of the ids; the
     * row must already be bound, or the !! throws.
     */
    private fun View.texts(position: Int, vararg ids: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView
        .let { item -> ids.map { item.findViewById<TextView>(it).text.toString() } }

    /**
     * Requests focus before setting the text, as a user would before typing.
     */
    private fun View.search(query: String) = findViewById<EditText>(searchId).run { requestFocus(); setText(query) }

    /**
     * Takes the next started activity off the shadow's queue and returns its data address as a
     * string.
     */
    private fun AppCompatActivity.opened(): String = shadowOf(this).nextStartedActivity.data.toString()

    @Test
    fun eachTabListsItsPostsSearchNarrowsThemClearingBringsThemBackAndALinkOpens() {
        val (activity, social) = open("alice.martin", "campus-alice", 1)

        val facebook = social.page(0)
        waitFor("the Facebook posts") { facebook.list().adapter!!.itemCount == 3 }
        // An upper-case query still finds one post, so the search does not depend on letter case.
        facebook.search("ROBOTICS")
        waitFor("the Facebook search") { facebook.list().adapter!!.itemCount == 1 }
        with(com.melvonor.facebook.R.id.facebook_title) { assertEquals(listOf("Robotics club wins the national cup"), facebook.texts(0, this)) }
        facebook.list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.melvonor.facebook.R.id.facebook_more).performClick()
        assertEquals("https://www.facebook.com/n/?school.x/posts/1002", activity.opened())
        // Taps the search field's end icon, then waits for all three posts, which checks that
        // clearing the field restores the full list.
        facebook.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        waitFor("the Facebook posts again") { facebook.list().adapter!!.itemCount == 3 }

        val twitter = social.page(1)
        waitFor("the tweets") { twitter.list().adapter!!.itemCount == 3 }
        twitter.search("hackathon")
        waitFor("the tweet search") { twitter.list().adapter!!.itemCount == 1 }
        val tw = com.melvonor.twitter.R.id.twitter_retweet_count to com.melvonor.twitter.R.id.twitter_favorite_count
        // The retweet count and the favourite count of the one tweet found, in that order.
        assertEquals(listOf("0", "88"), twitter.texts(0, tw.first, tw.second))
        twitter.list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.melvonor.twitter.R.id.twitter_more).performClick()
        assertEquals("https://twitter.com/multiSchool/status/1868000000000000002", activity.opened())
        // Emptied, the search lists every tweet again, the found one no longer highlighted.
        twitter.search("")
        waitFor("the tweets again") { twitter.list().adapter!!.itemCount == 3 }
        // Measures and lays the list out at a fixed size by hand, so the row at position 1 is
        // bound and can be read.
        val tweets = twitter.list().apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val content = tweets.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(com.melvonor.twitter.R.id.twitter_content).text
        // No BackgroundColorSpan may remain in that tweet's content once the query is emptied.
        assertEquals(0, (content as Spanned).getSpans(0, content.length, BackgroundColorSpan::class.java).size)

        val youtube = social.page(2)
        waitFor("the videos") { youtube.list().adapter!!.itemCount == 2 }
        youtube.search("graduation")
        waitFor("the video search") { youtube.list().adapter!!.itemCount == 1 }
        youtube.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("https://www.youtube.com/watch?v=graduation-2026", activity.opened())
        // After the video opens, a back press must leave the YouTube list with both videos.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the videos again") { youtube.list().adapter!!.itemCount == 2 }
    }

    @Test
    fun backFromTheNotificationsShowsTheSocialPostsAgain() {
        val (activity, social) = open("alice.martin", "campus-alice", 1)
        waitFor("the Facebook posts") { social.page(0).list().adapter!!.itemCount == 3 }
        // Goes to the notification centre through the global action and comes back. The shown
        // fragment is looked up again afterwards rather than reusing the earlier reference.
        navHost(activity).navController.navigate(com.melvonor.melvonor.R.id.action_global_to_notificationCenterFragment)
        ShadowLooper.idleMainLooper()
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        waitFor("the Facebook posts again") { shownFragment(activity).page(0).list().adapter!!.itemCount == 3 }
    }

    @Test
    fun noMatchAndNoPostsSayNothingMatches() {
        // A user of another school, whose data has no matching post, no tweets and one video.
        val (_, social) = open("bruno.leroy", "campus-bruno", 2)
        val facebook = social.page(0)
        facebook.search("robotics")
        // Also waits for the single row to be bound, because texts needs its view holder.
        waitFor("the no-match row") { facebook.list().adapter!!.itemCount == 1 && facebook.list().findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("No Facebook post matches \"robotics\""), facebook.texts(0, com.melvonor.facebook.R.id.title))

        val twitter = social.page(1)
        // With no tweets, the empty card is shown instead of a no-match row, and the adapter has
        // zero rows.
        waitFor("the empty card") { twitter.findViewById<View>(com.melvonor.twitter.R.id.empty_card_view).visibility == View.VISIBLE }
        assertEquals(0, twitter.list().adapter!!.itemCount)

        val youtube = social.page(2)
        waitFor("the one video of the school") { youtube.list().adapter!!.itemCount == 1 }
        youtube.search("campus")
        // The null-safe chain keeps polling while the row is not yet bound or is not the no-match
        // row with its title view.
        waitFor("the no-match row") { youtube.list().findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(com.melvonor.youtube.R.id.title) != null }
        assertTrue(youtube.texts(0, com.melvonor.youtube.R.id.title).single().contains("\"campus\""))
    }
}
