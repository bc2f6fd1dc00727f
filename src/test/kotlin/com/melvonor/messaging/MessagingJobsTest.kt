/*
 * Drives the messaging feature end to end under Robolectric against the StandInServer that
 * WithStandInServer starts. A push goes through the app's Firebase messaging service, the
 * notification's intent opens MessagingActivity, and its dialog's buttons cause the posts that the
 * test reads back from Messaging.posts(). Before each test the singleton database is cleared and
 * StatHelper is initialised. The server keeps posts from earlier tests of the class, so each test
 * counts the posts about its message first and compares only the later ones. App work runs off the
 * main thread, so await alternates idling the main looper with short sleeps until a condition
 * holds.
 */
package com.melvonor.messaging

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.melvonor.core.data.BackendHost
import com.melvonor.core.statistics.StatHelper
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.melvonor.configprovider.implementations.MessagingConfigProvider
import com.melvonor.melvonor.worker.MelvonorFirebaseMessagingService
import com.melvonor.messaging.data.datalocal.service.LocalServiceProvider
import com.melvonor.messaging.presentation.MessagingActivity
import com.melvonor.messaging.presentation.MessagingFragment
import com.melvonor.messaging.presentation.utils.navargs.MessagingFragmentArgs
import com.melvonor.messaging.presentation.viewmodel.MessagingViewModel
import com.melvonor.messaging.presentation.workers.BaseMessagingWorker
import com.melvonor.messaging.presentation.workers.MessagingReadWorker
import com.melvonor.messaging.presentation.workers.MessagingReceiptWorker
import com.melvonor.messaging.presentation.workers.MessagingResponseWorker
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.Messaging
import stubs.StandInServer
import java.nio.file.Path
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.concurrent.thread

/** The messaging jobs against the stand-in server: push, inbox and dashboard, answers, retries by the workers. */
@RunWith(RobolectricTestRunner::class)
class MessagingJobsTest : WithStandInServer() {
    // The theme the app's BaseApplication sets on start (the notification colour comes from it).
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(com.melvonor.core.R.style.AppTheme) }

    /**
     * Runs before each test. The reflection needs LocalServiceProvider to keep its singleton in a
     * field named "instance"; if that field is renamed, every test fails here with
     * NoSuchFieldException before doing anything.
     */
    @Before
    fun freshDatabase() {
        // The database is a process-wide singleton; each test starts from an empty one of its own application.
        LocalServiceProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(LocalServiceProvider, null)
        // As the app's activity callbacks do on start, so the screens' statistics can be recorded.
        StatHelper(object : StatHelperConfig {
            override val privateCountlyAppId = "private-app"
            override val publicCountlyAppId = "public-app"
            override val loggingEnabled = false
        }).init(context)
    }

    /**
     * Makes up to 200 rounds of idling the main looper, checking done and sleeping 25 ms. That is
     * about 5 seconds of sleep in all (200 × 25 ms) before it throws an AssertionError naming
     * what. The sleep lets the background threads doing HTTP and database work progress, since
     * idle only runs what is queued on the main thread.
     */
    private fun await(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Checked right after idle, so results posted back to the main thread count in the
            // same round.
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The user's messages as the school's push sender reads them from the portal. */
    private fun messagesOf(login: String, password: String): Map<Int, JSONObject> {
        // A plain client with no app interceptors, so these two calls read the portal as an
        // outside sender would.
        val http = OkHttpClient()
        // Goes through BackendHost.url, which the class setup points at the running server.
        val api = BackendHost.url("https://api.vendor.example/ipp/")
        // Logs in on the "login" path with the id and password headers and keeps response.token
        // from the JSON body; a missing body or field fails the test with an exception.
        val token = http.newCall(Request.Builder().url(api + "login")
            .header("X-Melvonor-Id", login).header("X-Melvonor-Token", password).build()).execute()
            .use { JSONObject(it.body!!.string()).getJSONObject("response").getString("token") }
        // The token from the login is the only credential the portal's message list gets; the body
        // is a JSON array of messages.
        val list = http.newCall(Request.Builder().url(BackendHost.url("https://portal.example/api/school/messages"))
            .header("X-Melvonor-Token", token).build()).execute().use { JSONArray(it.body!!.string()) }
        // Keyed by each message's id, so tests pick a message with getValue, which throws
        // NoSuchElementException for an id the user doesn't have.
        return (0 until list.length()).map { list.getJSONObject(it) }.associateBy { it.getInt("id") }
    }

    /** Delivers a message to the app's push service as Firebase does. */
    private fun push(message: JSONObject) {
        // A fresh service for each push, built through Robolectric so its onCreate runs. The data
        // keys id, type and payload copy the portal message's fields, with payload passed as the
        // JSON array's text.
        val service = Robolectric.buildService(MelvonorFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("portal@fcm.googleapis.com").setData(mapOf(
            "id" to message.getInt("id").toString(),
            "type" to message.getString("type"),
            "payload" to message.getJSONArray("payload").toString()
        )).build())
    }

    /**
     * Searches every notification the shadow NotificationManager recorded and returns the first
     * with that title, or null while none is posted, which lets await poll on it.
     */
    private fun posted(title: String): Notification? =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .firstOrNull { shadowOf(it).contentTitle == title }

    /** Taps the notification: the activity it opens shows the message's dialog. */
    private fun openFromNotification(notification: Notification): AlertDialog {
        // The content PendingIntent keeps the Intent it was made with; building MessagingActivity
        // from that intent and running setup (create, start, resume) is what the tap would start.
        Robolectric.buildActivity(MessagingActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog shown anywhere in the process; the cast fails if the activity shows
        // anything other than an AlertDialog.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * The server's recorded posts about one message, reduced to kind and answer in the order
     * received.
     */
    private fun postsAbout(id: Int) = Messaging.posts().filter { it.id() == id }.map { it.kind() to it.answer() }

    @Test
    fun pushShowsANotificationWhoseDialogSendsReadAndTheChosenAnswer() {
        // Message 102 is taken from alice.martin's portal list; its post count is read before the
        // push.
        val gala = messagesOf("alice.martin", "campus-alice").getValue(102)
        val before = postsAbout(102).size
        push(gala)
        // The receipt is sent in the background when the push arrives, so the test waits for it
        // before opening the notification.
        await("the receipt") { postsAbout(102).size > before }
        val dialog = openFromNotification(posted("Gala attendance")!!)
        // "No" is the second row; its choice id is 8.
        dialog.listView.performItemClick(dialog.listView.adapter.getView(1, null, dialog.listView), 1, 1)
        // The neutral button sends the row selected above. Exactly three new posts are expected:
        // receipt on arrival, read on opening and the response with choice 8.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        await("the answer") { postsAbout(102).size == before + 3 }
        assertEquals(listOf("receipt" to null, "read" to null, "response" to "8"), postsAbout(102).drop(before))
    }

    @Test
    fun inboxListsUnansweredFirstAndItsDialogsAnswerWhileTheDashboardCountsWhatIsLeft() {
        val messages = messagesOf("alice.martin", "campus-alice")
        val before = postsAbout(103).size
        push(messages.getValue(101))
        push(messages.getValue(103))
        // Both messages are pushed before the inbox opens, so its list is expected to hold exactly
        // two rows; the wait covers both the notification of 103 and its receipt.
        await("the receipts") { posted("Course feedback") != null && postsAbout(103).size > before }

        // A bare AppCompatActivity with a NavHostFragment in its content view, so the inbox runs
        // without the app's own navigation.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val inbox = com.melvonor.melvonor.R.id.messagingFragment
        @Suppress("DEPRECATION")
        host.navController.graph = host.navController.createGraph(startDestination = com.melvonor.melvonor.R.id.myServicesFragment) {
            fragment<Fragment>(com.melvonor.melvonor.R.id.myServicesFragment)
            fragment<MessagingFragment>(inbox)
        }
        // As the Router does when the destination is reached from the private section.
        MessagingConfigProvider(activity).prepareDestination(true, host.navController.graph.findNode(inbox)!!, null)
        // prepareDestination acted on the inbox node before this navigate creates the fragment, so
        // what it set on the destination is in place when MessagingFragment starts.
        host.navController.navigate(inbox)
        // Both lambdas look the views up again on each call, because the last fragment and its
        // rows can change while await polls.
        val list = { host.childFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        val titles = { (0 until list().childCount).map { list().getChildAt(it).findViewById<android.widget.TextView>(R.id.title).text.toString() } }
        await("the list") { titles().size == 2 }
        // Unanswered first: the open question 103 heads the list, above the simple message 101.
        assertEquals(listOf("Course feedback", "Library closed on Friday"), titles())
        val badge = ViewModelProvider(activity)[MessagingViewModel::class.java].badgeCountMessaging
        // An observer with no lifecycle keeps the badge LiveData active for the rest of the test,
        // so its value updates without a lifecycle owner.
        badge.observeForever { }
        await("the unread count of 2") { badge.value?.size == 2 }

        // The simple message: OK answers it, so it leaves the unread count.
        list().getChildAt(1).performClick()
        // Idling lets the click's dialog show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        await("the answered simple message") { badge.value!!.size == 1 }
        assertEquals(context.getString(R.string.messaging_thanks_content_label), ShadowToast.getTextOfLatestToast())

        // The open question: the text typed is sent.
        list().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        // The text has spaces around it; the assertion below expects it sent trimmed.
        question.findViewById<EditText>(R.id.open_question_edit_text)!!.setText("  More exercises  ")
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the open answer") { postsAbout(103).any { it.first == "response" } }
        assertEquals(listOf("receipt" to null, "read" to null, "response" to "More exercises"), postsAbout(103).drop(before))
        await("an empty dashboard count") { badge.value!!.isEmpty() }

        // The dashboard tab lists only what is unanswered: nothing now.
        host.navController.navigate(inbox, MessagingFragmentArgs(
            MessagingFragmentArgs.fromNavController(host.navController).remoteConfigObject, true, false).toBundle())
        // Navigating again with the same remote config and the flag set to true pushes a second
        // MessagingFragment. The wait checks the last fragment's empty card, since the first
        // fragment is still in the fragment manager.
        await("the dashboard tab") { host.childFragmentManager.fragments.last().view?.findViewById<android.view.View>(R.id.empty_card_view)?.visibility == android.view.View.VISIBLE }
        // list() now resolves through the new last fragment, whose recycler has no rows.
        assertEquals(0, list().childCount)
    }

    /**
     * Runs one messaging worker as WorkManager would. The unique work name is the worker's KClass
     * text from type.kotlin.toString(), so it matches what the app's start enqueued; single fails
     * if there is no such work or several.
     */
    private fun runWorker(type: Class<out BaseMessagingWorker>): ListenableWorker.Result {
        // The input of the worker as the app's start scheduled it (Room refuses the main thread).
        val id = WorkManager.getInstance(context).getWorkInfosForUniqueWork(type.kotlin.toString()).get().single().id
        lateinit var input: Data
        // Read on a separate thread and joined, because Room refuses queries on the main thread.
        // The !! fails the test if no spec has that id.
        thread { input = WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().getWorkSpec(id.toString())!!.input }.join()
        // Run by hand (no WorkManager): createWork uses none of the executors and updaters left null.
        val params = WorkerParameters::class.java.constructors.single().newInstance(UUID.randomUUID(), input, emptyList<String>(),
            WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), Dispatchers.IO, null, null, null, null) as WorkerParameters
        // Built through the (Context, WorkerParameters) constructor, as WorkManager builds
        // workers; blockingGet blocks until the result is ready.
        return type.getConstructor(android.content.Context::class.java, WorkerParameters::class.java)
            .newInstance(context, params).createWork().blockingGet()
    }

    @Test
    fun whatFailedWhileTheServerWasUnreachableIsSentAgainByTheWorkersOnce() {
        val question = messagesOf("alice.martin", "campus-alice").getValue(103)
        val before = postsAbout(103).size
        // A server started on port 0 takes a free port and is stopped at once, so its URL has no
        // listener and every request fails with a connection error.
        val down = StandInServer.start(0, Path.of(System.getProperty("stubs.data"))).also { it.stop() }
        System.setProperty(BackendHost.PROPERTY, down.url())
        // An exception that nothing handles reaches the system's default handler, which ends the app's process.
        val uncaught = mutableListOf<Throwable>()
        val system = Thread.getDefaultUncaughtExceptionHandler()
        // Errors from any thread are collected instead of reaching the default handler, so a crash
        // on a background thread fails the assertion below rather than ending the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            push(question)
            await("the notification") { posted("Course feedback") != null }
            val dialog = openFromNotification(posted("Course feedback")!!)
            dialog.findViewById<EditText>(R.id.open_question_edit_text)!!.setText("Shorter labs")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Half a second for the failing background requests to end before the host is
            // restored; restoring it sooner could let them reach the live server.
            Thread.sleep(500)
        } finally {
            // Restored in finally, so later tests get the live server and the usual handler even
            // when a step above throws.
            System.setProperty(BackendHost.PROPERTY, server.url())
            Thread.setDefaultUncaughtExceptionHandler(system)
        }
        assertEquals(emptyList<Throwable>(), uncaught)
        // Nothing reached the server while it was down.
        assertEquals(before, postsAbout(103).size)

        val workers = listOf(MessagingReceiptWorker::class.java, MessagingReadWorker::class.java, MessagingResponseWorker::class.java)
        // The workers run in receipt, read, response order, which is the order the posts are
        // expected to arrive in.
        workers.forEach { assertEquals(ListenableWorker.Result.success(), runWorker(it)) }
        assertEquals(listOf("receipt" to null, "read" to null, "response" to "Shorter labs"), postsAbout(103).drop(before))
        // Once sent, nothing is pending: a second round sends nothing.
        workers.forEach { runWorker(it) }
        // Still three posts after before: the second round added none.
        assertEquals(before + 3, postsAbout(103).size)
    }
}
