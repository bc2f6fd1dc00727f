/*
 * Robolectric tests that drive DocumentFragment inside a NavHostFragment built from the private
 * navigation graph. A test user is first logged in through RepositoryProvider, so the fragment's
 * RemoteConfigObject carries that login and its access token as headers. openDocuments builds the
 * activity, host and graph, attaches DocumentFragmentArgs to the documentFragment node and waits
 * for the root rows. titles, chips and row then read only the shown view tree, so the assertions
 * match what a user sees. The tests cover folder navigation with the breadcrumb and search,
 * opening a file through an ACTION_VIEW activity for result, and a download that runs as unique
 * work before reaching DownloadManager.
 */
package com.melvonor.document

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.chip.Chip
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.document.presentation.DocumentFragment
import com.melvonor.document.presentation.adapter.DocumentSearchAdapter
import com.melvonor.document.presentation.downloader.FileDownloaderService
import com.melvonor.document.utils.navargs.DocumentFragmentArgs
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.melvonor.R
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.settings.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The documents of the logged-in user: the folder tree with its breadcrumb and search, opening and downloading a file. */
@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest : WithStandInServer() {
    /**
     * The Robolectric application, used for the login, WorkManager and the DownloadManager lookup.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Expected URLs below go through the same BackendHost.url call, so both sides resolve to the
     * same host.
     */
    private val api = BackendHost.url("https://api.vendor.example")
    /**
     * Used both for the login in remoteConfig and as a fragment argument; its "ipp" segment shows
     * up in the file URLs asserted below.
     */
    private val loginConfig = LoginConfig(api, api, "login/x", 0, "ipp", basePath = "login")

    /** As DocumentConfigProvider gives them, after alice.martin logged in through the login code. */
    private fun remoteConfig(): RemoteConfigObject {
        // blockingAwait makes the login finish and store its tokens before LoginLocalServiceImpl
        // reads them on the next lines.
        RepositoryProvider(context, loginConfig).loginTokenRepository.login("alice.martin", "campus-alice").blockingAwait()
        val local = LoginLocalServiceImpl(context)
        // The headers carry the stored login and access token, so the requests the fragment makes
        // are those of the logged-in user.
        return RemoteConfigObject(BackendHost.url(ConfigProviderAbstractImpl.MELVONOR_API_URL), "documents", 15 * 60 * 1000,
            mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken()))
    }

    /**
     * Set only by openDocuments; the viewer test reads its shadow, so reading it before
     * openDocuments throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity

    /** The private graph's documentFragment, with the arguments its config provider puts there. */
    private fun openDocuments(): DocumentFragment {
        // setup() takes the activity through create, start and resume, so the fragment transaction
        // below can commit.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_private)
        // Makes the graph open straight on documentFragment instead of the graph's usual start.
        graph.setStartDestination(R.id.documentFragment)
        // The arguments must sit on the destination before the graph is set, because setting the
        // graph navigates to the start destination at once.
        DocumentFragmentArgs(remoteConfig(), loginConfig, appLayoutId = R.id.activity_private_app_bar)
            .addToDestination(graph.findNode(R.id.documentFragment)!!)
        host.navController.graph = graph
        // Runs the work that navigation posts, so primaryNavigationFragment is the
        // DocumentFragment when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as DocumentFragment
        // Every test starts from the loaded root folder, whose three rows are awaited here.
        idleUntil { titles(fragment.binding.recyclerView) == listOf("Welcome", "Courses", "Administration") }
        return fragment
    }

    /**
     * Depth-first walk that collects the text of each shown TextView with the document module's
     * title id, in child order; hidden views add nothing.
     */
    private fun titles(view: View): List<String> = when {
        view.id == com.melvonor.document.R.id.title && view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects every Chip under the breadcrumb in child order, so index 0 is the root chip.
     */
    private fun chips(fragment: DocumentFragment): List<Chip> {
        val out = mutableListOf<Chip>()
        fun walk(v: View) { if (v is Chip) out += v; if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(fragment.binding.breadcrumb)
        return out
    }

    /**
     * first throws NoSuchElementException when no shown row has exactly that title, for example
     * before the list has loaded.
     */
    private fun row(list: RecyclerView, title: String): View {
        val position = (0 until list.childCount).first { titles(list.getChildAt(it)) == listOf(title) }
        return list.getChildAt(position)
    }

    @Test
    fun foldersOpenTheBreadcrumbGoesBackUpAndSearchFindsFilesInSubfolders() {
        val fragment = openDocuments()
        val list = fragment.binding.recyclerView
        // A folder click loads its children asynchronously, hence the idleUntil that follows.
        row(list, "Courses").performClick()
        idleUntil { titles(list) == listOf("Mathematics", "Physics") }
        row(list, "Mathematics").performClick()
        idleUntil { titles(list) == listOf("Linear algebra notes", "Analysis exercises") }
        // One chip for the root and one per opened folder.
        assertEquals(listOf("Documents", "Courses", "Mathematics"), chips(fragment).map { it.text.toString() })

        // Index 1 is the Courses chip; clicking it goes back to that folder and drops the chips
        // after it.
        chips(fragment)[1].performClick()
        idleUntil { titles(list) == listOf("Mathematics", "Physics") }
        assertEquals(listOf("Documents", "Courses"), chips(fragment).map { it.text.toString() })

        // The upper-case query still matches "Lab safety rules". The result is read from the
        // adapter, which is a DocumentSearchAdapter only while searching; before that, as? yields
        // null and the wait goes on.
        fragment.binding.searchView.setQuery("SAFETY", false)
        idleUntil { (list.adapter as? DocumentSearchAdapter)?.currentList?.map { it.title } == listOf("Lab safety rules") }
        // "Exam timetable" does not contain "timetables", so nothing matches and the empty-result
        // card is shown.
        fragment.binding.searchView.setQuery("timetables", false)
        idleUntil { fragment.binding.noSearchResultCardView.isShown }
    }

    @Test
    fun aFileOpensInAViewerAndOnlyOnceUntilTheViewerReturns() {
        val list = openDocuments().binding.recyclerView
        row(list, "Welcome").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Pops the recorded start; the URL is the API base, then /ipp/documents/files/, then the
        // file name.
        val viewer = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, viewer.intent.action)
        assertEquals("${BackendHost.url("https://api.vendor.example")}/ipp/documents/files/welcome.txt", viewer.intent.dataString)

        // A second click while the viewer is still open starts nothing, so the next read is null.
        row(list, "Welcome").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // Returning a result for the viewer's intent, even RESULT_CANCELED, lets the next click
        // open the file again.
        shadowOf(activity).receiveResult(viewer.intent, android.app.Activity.RESULT_CANCELED, null)
        row(list, "Welcome").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(viewer.intent.dataString, shadowOf(activity).nextStartedActivityForResult.intent.dataString)
    }

    @Test
    fun aDownloadIsHandedToTheSystemDownloadManager() {
        val fragment = openDocuments()
        val list = fragment.binding.recyclerView
        row(list, "Administration").performClick()
        idleUntil { titles(list) == listOf("Exam timetable") }
        // The download icon inside the row, not the row itself, starts the download.
        row(list, "Exam timetable").findViewById<View>(com.melvonor.document.R.id.download_icon).performClick()

        // A lambda, so each poll asks WorkManager again. The unique work name is
        // FileDownloaderService's Class.toString(), so the test must build it the same way.
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork(FileDownloaderService::class.java.toString()).get() }
        // singleOrNull requires exactly one work entry under that name, and it must have
        // succeeded.
        idleUntil { work().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
        val downloads = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        // Request ids are not known here, so ids 0 to 9 are tried; firstNotNullOf throws if none
        // of them holds a request.
        val request = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals("${BackendHost.url("https://api.vendor.example")}/ipp/documents/files/exam-timetable.csv", request.uri.toString())
        assertEquals("Exam timetable", request.title)
        // The file lands in the public Downloads directory under its server file name.
        assertTrue(request.destination.toString().endsWith("${Environment.DIRECTORY_DOWNLOADS}/exam-timetable.csv"))
    }
}
