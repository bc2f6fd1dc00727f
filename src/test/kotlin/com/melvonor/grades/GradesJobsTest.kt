/*
 * Robolectric tests of GradesFragment and GradesWorker against a StandInServer. The server is
 * started once per class over a temporary copy of the directory named by the stubs.data property,
 * with BackendHost.PROPERTY set to its url. reset restores the user's grades file from its .orig
 * copy before each test, so the worker test's edits do not carry over. openGrades builds
 * navigation like the document tests. The first test walks the tree, breadcrumb and search. The
 * second runs the worker before and after editing the grades file, then follows the posted
 * notification to GradesNotificationActivity.
 */
package com.melvonor.grades

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.notification.presentation.NotificationActivity
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.grades.presentation.GradesFragment
import com.melvonor.grades.presentation.GradesNotificationActivity
import com.melvonor.grades.presentation.adapter.GradesSearchAdapter
import com.melvonor.grades.utils.navargs.GradesFragmentArgs
import com.melvonor.grades.worker.GradesWorker
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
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

/** Grades of the logged-in user: the tree and its search, and the worker's "grades changed" notification. */
@RunWith(RobolectricTestRunner::class)
class GradesJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val api = BackendHost.url("https://api.vendor.example")
    /**
     * Its "ipp" segment matches the grades data path set in start.
     */
    private val loginConfig = LoginConfig(api, api, "login/telecomp", 0, "ipp", basePath = "login")

    /** As GradesConfigProvider gives them, after chloe.petit (School telecomp) logged in through the login code. */
    private fun remoteConfig(): RemoteConfigObject {
        // blockingAwait makes the login store its tokens before LoginLocalServiceImpl reads them.
        RepositoryProvider(context, loginConfig).loginTokenRepository.login("chloe.petit", "campus-chloe").blockingAwait()
        val local = LoginLocalServiceImpl(context)
        return RemoteConfigObject(BackendHost.url(ConfigProviderAbstractImpl.MELVONOR_API_URL), "grades", 15 * 60 * 1000,
            mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken()))
    }

    /**
     * Depth-first walk collecting the text of each shown TextView with the given id, in child
     * order.
     */
    private fun texts(view: View, id: Int): List<String> = when {
        view.id == id && view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    /** The private graph's gradesFragment, with the arguments its config provider puts there. */
    private fun openGrades(): GradesFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_private)
        graph.setStartDestination(R.id.gradesFragment)
        GradesFragmentArgs(remoteConfig(), loginConfig, appLayoutId = R.id.activity_private_app_bar)
            .addToDestination(graph.findNode(R.id.gradesFragment)!!)
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        // It returns without waiting for rows; each test waits for the content it needs.
        return host.childFragmentManager.primaryNavigationFragment as GradesFragment
    }

    @Before
    fun reset() {
        // REPLACE_EXISTING overwrites whatever an earlier test wrote to the grades file.
        Files.copy(data.resolve("chloe.petit.json.orig"), data.resolve("chloe.petit.json"), StandardCopyOption.REPLACE_EXISTING)
    }

    @Test
    fun treeShowsTheUsersGradesOneLevelAtATimeAndSearchFindsThemAtAnyDepth() {
        val fragment = openGrades()
        val list = fragment.binding.recyclerView
        idleUntil { texts(list, com.melvonor.grades.R.id.title) == listOf("Semester 1", "Semester 2") }
        // The element count uses the singular for one: "2 elements", "1 element".
        assertEquals(listOf("2 elements", "1 element"), texts(list, com.melvonor.grades.R.id.contain_element))

        // Position 0 is Semester 1; its children replace the list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { texts(list, com.melvonor.grades.R.id.title) == listOf("Mathematics", "Networks") }
        assertEquals(listOf("Grades", "Semester 1"), chips(fragment))
        assertEquals(listOf("Coefficient 3.0", "Coefficient 2.0"), texts(list, com.melvonor.grades.R.id.coef))

        fragment.binding.searchView.setQuery("EXAM", false)
        // null until the adapter becomes a GradesSearchAdapter, so the wait below simply goes on.
        val found = { (list.adapter as? GradesSearchAdapter)?.currentList?.map { it.title } }
        idleUntil { found()?.size == 4 }
        assertEquals(listOf("Linear algebra exam", "Analysis exam", "Network protocols exam", "Signal processing exam"), found())
        // Search rows show the coefficient with its label.
        assertEquals("Coefficient 2.0", texts(list, com.melvonor.grades.R.id.coef).first())

        fragment.binding.searchView.setQuery("chemistry", false)
        idleUntil { fragment.binding.noSearchResultCardView.isShown }
        // Clearing the query brings back the tree rows and hides the empty-result card.
        fragment.binding.searchView.setQuery("", false)
        idleUntil { texts(list, com.melvonor.grades.R.id.title).isNotEmpty() && !fragment.binding.noSearchResultCardView.isShown }
    }

    /**
     * Like the document test's breadcrumb walk, but returns the chip texts.
     */
    private fun chips(fragment: GradesFragment): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) { if (v is com.google.android.material.chip.Chip) out += v.text.toString(); if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(fragment.binding.breadcrumb)
        return out
    }

    @Test
    fun aChangeOnTheServerMakesTheWorkerPostTheChangedGrades() {
        SharedPreferencesUtilsProvider(context).cguSharedPreferenceUtils.setCguVersionCode(1)
        val params = WorkerParams(remoteConfig(), loginConfig, R.navigation.nav_graph_private, R.id.cguFragment, "ipp")
        // Each call enqueues a fresh one-time request, waits until it is succeeded, failed or
        // cancelled, and returns that state.
        fun runWorker(): WorkInfo.State {
            val request = OneTimeWorkRequestBuilder<GradesWorker>().setInputData(params.toData()).build()
            WorkManager.getInstance(context).enqueue(request)
            var info: WorkInfo? = null
            // info is captured inside the wait, so the state returned is the one that ended the
            // wait.
            idleUntil { WorkManager.getInstance(context).getWorkInfoById(request.id).get()?.also { info = it }?.state?.isFinished == true }
            return info!!.state
        }
        // The shadow records every notification posted through NotificationManager.
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

        // The screen's load fills the cache; the same grades on the server then post nothing.
        openGrades().also { idleUntil { it.binding.recyclerView.adapter!!.itemCount == 2 } }
        // The server's grades match what the screen cached, so the worker posts nothing.
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        assertTrue(notifications.allNotifications.isEmpty())

        val file = data.resolve("chloe.petit.json")
        // Every quoted "12/20" becomes "13/20" and every "ABS" becomes "9/20"; these are the two
        // changed grades the notification lists below.
        Files.writeString(file, Files.readString(file).replace("\"12/20\"", "\"13/20\"").replace("\"ABS\"", "\"9/20\""))
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        // single: both changes arrive in one notification.
        val posted = notifications.allNotifications.single()
        assertEquals("Grades changed", shadowOf(posted).contentTitle)

        // The notification opens the list of changed grades.
        val intent = shadowOf(posted.contentIntent).savedIntent
        // The content intent targets GradesNotificationActivity, which is then built from that
        // same intent.
        assertEquals(GradesNotificationActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(GradesNotificationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.findViewById<RecyclerView>(com.melvonor.core.R.id.recycler_view)
        // Three rows: the "Changed grades" header plus one row per changed grade.
        idleUntil { rows.childCount == 3 }
        assertEquals(listOf("Changed grades"), texts(rows, com.melvonor.core.R.id.text_view))
        assertEquals(listOf("Analysis exam", "Signal processing exam"), texts(rows, com.melvonor.grades.R.id.title))
        assertEquals(listOf("13/20", "9/20"), texts(rows, com.melvonor.grades.R.id.mark))
        // The DATA extra is a string that carries the quoted UPDATED value.
        assertTrue(intent.getStringExtra(NotificationActivity.DATA)!!.contains("\"UPDATED\""))
    }

    companion object {
        /**
         * Set once in start and shared by every test in the class.
         */
        private lateinit var server: StandInServer
        private lateinit var data: Path

        @BeforeClass @JvmStatic
        fun start() {
            // The tests edit a temporary copy, so the stubs.data directory itself stays untouched.
            val copy = Files.createTempDirectory("stubs-data")
            // File(null) throws NullPointerException, so the stubs.data property must be set.
            File(System.getProperty("stubs.data")).copyRecursively(copy.toFile())
            data = copy.resolve("api.vendor.example/ipp/grades")
            // The .orig copy is made once, before any test, and reset copies it back before each
            // test.
            Files.copy(data.resolve("chloe.petit.json"), data.resolve("chloe.petit.json.orig"))
            server = StandInServer.start(0, copy)
            // stop clears the property again once the class is done.
            System.setProperty(BackendHost.PROPERTY, server.url())
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.stop()
            System.clearProperty(BackendHost.PROPERTY)
        }
    }
}
