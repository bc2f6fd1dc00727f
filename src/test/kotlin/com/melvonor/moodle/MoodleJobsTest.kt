/*
 * Tests the course platform feature under Robolectric against a StandInServer of its own, which
 * serves a temporary copy of the stubs' data so a test can rewrite alice.martin's file without
 * touching the shared one. The class setup copies the data, keeps that user's file as a .orig
 * beside it and points BackendHost at the server. Before each test the file is restored from
 * .orig, so the activity the worker test adds doesn't show up in the timeline test. Each test logs
 * in through the login repository first, because the remote config's headers are read from what
 * that login stores.
 */
package com.melvonor.moodle

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.moodle.presentation.MoodleFragment
import com.melvonor.moodle.presentation.MoodleNotificationActivity
import com.melvonor.moodle.presentation.MoodleTimelineDetailsFragment
import com.melvonor.moodle.presentation.adapter.TimelineAdapter
import com.melvonor.moodle.utils.navargs.MoodleFragmentArgs
import com.melvonor.moodle.worker.MoodleWorker
import com.melvonor.settings.idleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption

/** The course platform timeline of the logged-in user, its search and details, and the worker's notifications. */
@RunWith(RobolectricTestRunner::class)
class MoodleJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Resolved once per instance, after the class setup has set the host property.
     */
    private val api = BackendHost.url("https://api.vendor.example")
    private val loginConfig = LoginConfig(api, api, "login/x", 0, "ipp", basePath = "login")

    /** As MoodleConfigProvider gives it, after alice.martin (School X) logged in through the login code. */
    private fun remoteConfig(): RemoteConfigObject {
        // Logs in on every call; the id and token headers are then read back from the local login
        // store that the login filled.
        RepositoryProvider(context, loginConfig).loginTokenRepository.login("alice.martin", "campus-alice").blockingAwait()
        val local = LoginLocalServiceImpl(context)
        // 15 * 60 * 1000 is 900000 ms, fifteen minutes.
        return RemoteConfigObject(BackendHost.url(ConfigProviderAbstractImpl.MELVONOR_API_URL), "moodle", 15 * 60 * 1000,
            mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken()))
    }

    /**
     * Null for a view that isn't shown, so each assertion also checks that the field is visible.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()

    @Before
    fun reset() {
        // Undoes what an earlier test wrote into the user's file, using the copy taken before any
        // test ran.
        Files.copy(data.resolve("alice.martin.json.orig"), data.resolve("alice.martin.json"), StandardCopyOption.REPLACE_EXISTING)
    }

    @Test
    fun timelineListsTheUpcomingActivitiesSearchNarrowsItAndAnItemOpensItsDetails() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The private graph entered at the course platform feature, its destinations prepared as the Router does.
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_private)
        // The graph starts at the feature's nested graph, so the timeline fragment opens at once.
        graph.setStartDestination(com.melvonor.moodle.R.id.moodleFeature)
        val feature = graph.findNode(com.melvonor.moodle.R.id.moodleFeature) as NavGraph
        val args = MoodleFragmentArgs(remoteConfig(), loginConfig, R.drawable.campus_x)
        // Both destinations get the same args, so the details fragment the tap opens also has the
        // config and login.
        args.addToDestination(feature.findNode(com.melvonor.moodle.R.id.moodleFragment)!!)
        args.addToDestination(feature.findNode(com.melvonor.moodle.R.id.moodleTimelineDetailsFragment)!!)
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        // Once the graph is set and the looper idled, the primary navigation fragment is the start
        // destination's fragment.
        val fragment = host.childFragmentManager.primaryNavigationFragment as MoodleFragment
        val list = fragment.requireView().findViewById<RecyclerView>(com.melvonor.moodle.R.id.recycler_view)
        // Reads the adapter's submitted list, not the laid-out rows, so it holds every row even if
        // some are off screen.
        val titles = { (list.adapter as TimelineAdapter).currentList.map { it.title } }

        // Soonest first; the past activity is not upcoming.
        idleUntil { titles().size == 3 }
        assertEquals(listOf("Weekly quiz: integrals", "Lab report: pendulum", "Project team forum deadline"), titles())
        val search = fragment.requireView().findViewById<TextView>(com.melvonor.moodle.R.id.search_edit_text)
        // Upper case still matches, so the search ignores case.
        search.text = "PENDULUM"
        idleUntil { titles() == listOf("Lab report: pendulum") }
        search.text = "analysis"   // the course title
        idleUntil { titles() == listOf("Weekly quiz: integrals") }
        search.text = "chemistry"
        // No activity mentions chemistry, so the list empties and the empty card shows.
        idleUntil { titles().isEmpty() }
        val empty = fragment.requireView().findViewById<ViewGroup>(com.melvonor.moodle.R.id.empty_card_view)
        // The empty card's first child carries the message for a search with no result.
        assertEquals("No activity matches your search", (empty.getChildAt(0) as TextView).text.toString())
        search.text = "lab"
        // Also waits for the row's holder, because the click below needs a laid-out item.
        idleUntil { titles().size == 1 && list.findViewHolderForAdapterPosition(0) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is MoodleTimelineDetailsFragment }
        val details = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The assignment title fills in only after the details load, so waiting on it means the
        // fields below are set.
        idleUntil { text(details, com.melvonor.moodle.R.id.moodle_timeline_detail_course_assignment_title) != null }
        assertEquals("Lab report: pendulum", text(details, com.melvonor.moodle.R.id.title_text_view))
        assertEquals("Assignment", text(details, com.melvonor.moodle.R.id.text_view_type))
        assertEquals("Classical mechanics", text(details, com.melvonor.moodle.R.id.moodle_timeline_detail_course_title))
        assertEquals("Not graded", text(details, com.melvonor.moodle.R.id.moodle_timeline_detail_course_assignment_status_graded))
        assertEquals("Submitted", text(details, com.melvonor.moodle.R.id.moodle_timeline_detail_course_assignment_status_submitted))
    }

    @Test
    fun aNewActivityMakesTheWorkerPostANotificationThatOpensItsLink() {
        // Stores terms version 1 before the worker runs.
        SharedPreferencesUtilsProvider(context).cguSharedPreferenceUtils.setCguVersionCode(1)
        val params = WorkerParams(remoteConfig(), loginConfig, R.navigation.nav_graph_private, R.id.cguFragment, "ipp")
        // Each run enqueues a new one-time request with the same input and polls WorkManager until
        // the state is finished: SUCCEEDED, FAILED or CANCELLED.
        fun runWorker(): WorkInfo.State {
            val request = OneTimeWorkRequestBuilder<MoodleWorker>().setInputData(params.toData()).build()
            WorkManager.getInstance(context).enqueue(request)
            var info: WorkInfo? = null
            idleUntil { WorkManager.getInstance(context).getWorkInfoById(request.id).get()?.also { info = it }?.state?.isFinished == true }
            return info!!.state
        }
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

        // The first run only takes the current notifications as seen.
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        assertTrue(notifications.allNotifications.isEmpty())

        val file = data.resolve("alice.martin.json")
        // Adds a lesson as the first element of the timeline array by rewriting the JSON text.
        // replaceFirst needs the literal "timeline": [ with that spacing; if it isn't found, the
        // file stays unchanged and the single() below fails.
        Files.writeString(file, Files.readString(file).replaceFirst("\"timeline\": [", """"timeline": [
            {"uid": 104, "item_id": 8001, "kind": "lesson", "in_days": 3, "time": "09:00:00", "title": "Lesson: thermodynamics",
             "url": "https://moodle.school-x.example/mod/lesson/view.php?id=8001", "course": {"uid": 11, "title": "Classical mechanics"}},"""))
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        // Only the added activity gets a notification, since the first run took the others as
        // seen.
        val posted = notifications.allNotifications.single()
        assertEquals("Lesson: thermodynamics", shadowOf(posted).contentTitle)
        assertEquals("Classical mechanics", shadowOf(posted).contentText)
        assertEquals("com.melvonor.moodle", posted.channelId)

        val intent = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MoodleNotificationActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(MoodleNotificationActivity::class.java, intent).setup()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("moodlemobile://link=https://moodle.school-x.example/mod/lesson/view.php?id=8001", opened.dataString)
    }

    companion object {
        private lateinit var server: StandInServer
        private lateinit var data: Path

        @BeforeClass @JvmStatic
        fun start() {
            val copy = Files.createTempDirectory("stubs-data")
            // The copy goes to a new temporary directory, so edits never reach the data set by the
            // stubs.data property.
            File(System.getProperty("stubs.data")).copyRecursively(copy.toFile())
            data = copy.resolve("api.vendor.example/ipp/moodle")
            // The .orig is taken once, before any test runs, and reset copies it back before each
            // test.
            Files.copy(data.resolve("alice.martin.json"), data.resolve("alice.martin.json.orig"))
            server = StandInServer.start(0, copy)
            System.setProperty(BackendHost.PROPERTY, server.url())
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.stop()
            // The property is cleared so later test classes don't resolve hosts to this stopped
            // server.
            System.clearProperty(BackendHost.PROPERTY)
        }
    }
}
