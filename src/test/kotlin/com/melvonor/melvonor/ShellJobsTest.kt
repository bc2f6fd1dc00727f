/*
 * Drives the app from its launcher through the public area, the login, the private area, the
 * background workers, the dashboard and the notification centre, and checks navigation
 * destinations, toolbar titles, scheduled work and stored entries. The tests rely on the top-level
 * helpers logIn, privateActivityStartedBy and navHost, and add their own polling idleUntil, nav
 * and shown, which all read the same navigation host fragment. Results that arrive from network
 * calls or Room writes on other threads are awaited by polling the main looper, because one idle
 * is not enough for them. Several tests log out and log a second user in within the same test,
 * then check what carried over between the two users.
 */
package com.melvonor.melvonor

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteServiceAuthenticator
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.notificationcenter.utils.helper.NotificationCenterHelper
import com.melvonor.core.settings.presentation.SettingsPreferenceFragment
import com.melvonor.core.utils.LoginUtils
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.core.worker.BaseWorkerManager
import com.melvonor.grades.worker.GradesWorker
import com.melvonor.jobteaser.presentation.JobteaserFragment
import com.melvonor.lib.onboarding.presentation.OnBoardingActivity
import com.melvonor.lib.onboarding.utils.navargs.OnBoardingActivityArgs
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.presentation.worker.WhoAmIWorker
import com.melvonor.login.utils.navargs.LoginFragmentArgs
import com.melvonor.melvonor.presentation.PrivateActivity
import com.melvonor.melvonor.presentation.PublicActivity
import com.melvonor.melvonor.presentation.fragments.DashboardFragment
import com.melvonor.melvonor.worker.MelvonorFirebaseMessagingService
import com.melvonor.messaging.presentation.MessagingFragment
import com.melvonor.messaging.presentation.workers.MessagingReadWorker
import com.melvonor.messaging.presentation.workers.MessagingReceiptWorker
import com.melvonor.messaging.presentation.workers.MessagingResponseWorker
import com.melvonor.moodle.presentation.MoodleFragment
import com.melvonor.moodle.presentation.MoodleNotificationActivity
import com.melvonor.moodle.worker.MoodleWorker
import com.melvonor.otherservices.utils.navargs.OtherServicesFragmentArgs
import com.melvonor.planning.presentation.PlanningListFragment
import com.melvonor.planning.presentation.worker.PlanningWorker
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread
import kotlin.reflect.KClass

/**
 * The start and shell jobs from the app's own start (the manifest's IppApplication and launcher) against the stand-in
 * server: public area, login into the private area, the workers it schedules, the dashboard and the notification centre.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ShellJobsTest : WithStandInServer() {
    /**
     * The Robolectric application that the manifest declares. The tests use it for preferences,
     * WorkManager, system services and strings.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls for at most 400 rounds. Each round drains the main looper, then checks done, then
     * sleeps 25 ms. That allows about 10 s of sleeping plus the idle time before it fails with the
     * AssertionError that names what. The check comes after the idle, so a condition that is
     * already true still costs one idle.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep gives background threads time to post their results back to the main
            // looper before the next idle runs them.
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Fails with a cast error if the activity has no NavHostFragment at that id, so it can only be
     * used once the activity is set up.
     */
    private fun nav(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The fragment that the host currently shows. The !! fails before any destination has been
     * shown.
     */
    private fun shown(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The launcher as the system starts it. */
    private fun launch(): PublicActivity {
        // The same launch intent the system would resolve from the manifest.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Ensures that the manifest's launcher really is PublicActivity before the test builds
        // that class with the intent.
        assertEquals(PublicActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume. The idle then runs the work
        // it posted, such as the first navigation.
        return Robolectric.buildActivity(PublicActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Menu lookups for the notification-centre entry go through the private toolbar.
     */
    private fun toolbar(activity: PrivateActivity) = activity.findViewById<Toolbar>(R.id.activity_private_toolbar)

    private fun openNotificationCentre(activity: PrivateActivity) {
        // The centre's menu item uses an action view, so the click goes to that view and not to
        // the menu item itself.
        toolbar(activity).menu.findItem(R.id.action_global_to_notificationCenterFragment).actionView!!.performClick()
        idleUntil("the notification centre") { nav(activity).currentDestination?.id == R.id.notificationCenterFragment }
    }

    @Test
    fun theLauncherStartsTheAppOnTheLoginScreenAndThePublicAreaLeadsToTheServices() {
        // A plain start with no user logged in.
        val activity = launch()
        assertTrue(app is IppApplication)
        // The start stored the device id and asked for the onboarding pages not seen yet.
        assertTrue(SharedPreferencesUtilsProvider(app).globalSharedPreferenceUtils.getUuid().isNotEmpty())
        // nextStartedActivity removes the intent it returns from the queue, so the onboarding
        // start must be the first one the launcher queued.
        assertEquals("com.melvonor.lib.onboarding.presentation.OnBoardingActivity", shadowOf(activity).nextStartedActivity.component!!.className)

        val nav = nav(activity)
        // Login is the destination shown first when nobody is logged in. The school list comes
        // from the navigation arguments built at start.
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        assertEquals(app.getString(com.melvonor.core.R.string.login_label), activity.supportActionBar!!.title)
        assertEquals(5, LoginFragmentArgs.fromNavController(nav).loginConfig.arraySchool!!.size)

        // Setting selectedItemId navigates the same way a tap on the item would. The idle that
        // follows lets the navigation take effect before the assertions.
        activity.findViewById<BottomNavigationView>(R.id.activity_public_nav_view).selectedItemId = R.id.myServicesFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.myServicesFragment, nav.currentDestination!!.id)
        assertEquals(app.getString(com.melvonor.core.R.string.other_services_label), activity.supportActionBar!!.title)
        // The services screen gets its tiles through its arguments, so a non-empty list shows that
        // the start loaded them.
        assertTrue(OtherServicesFragmentArgs.fromNavController(nav).otherServicesListUi.isNotEmpty())
    }

    @Test
    @Config(qualifiers = "fr-w411dp-h1600dp")
    fun loggingInOpensThePrivateAreaWhereTheNextLaunchAlsoGoes() {
        // Under the French locale qualifier. logIn starts a fresh launcher by default.
        val activity = logIn("alice.martin", "campus-alice", 1)
        val nav = nav(activity)
        assertEquals(R.id.dashboardFragment, nav.currentDestination!!.id)
        // The app has no French strings: the start brought the translation service's.
        assertEquals("Tableau de bord", activity.supportActionBar!!.title)

        activity.findViewById<BottomNavigationView>(R.id.activity_private_nav_view).selectedItemId = R.id.myServicesFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(com.melvonor.core.R.string.other_services_label), activity.supportActionBar!!.title)
        // The centre is opened from the services screen so that up has a destination to return to.
        openNotificationCentre(activity)
        assertEquals(app.getString(com.melvonor.core.R.string.notification_center_label), activity.supportActionBar!!.title)
        // The centre is not a top-level screen: up goes back to where it was opened.
        activity.onSupportNavigateUp()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.myServicesFragment, nav.currentDestination!!.id)

        // A second launcher with no intent: because a user is logged in, it finishes at once and
        // starts the private area.
        val again = Robolectric.buildActivity(PublicActivity::class.java).setup().get()
        assertTrue(again.isFinishing)
        // (The private area's start opened its introduction too.)
        assertTrue(generateSequence { shadowOf(again).nextStartedActivity }.any { it.component!!.className == PrivateActivity::class.java.name })
    }

    /**
     * The unique work name is the KClass's toString(), for example "class
     * com.melvonor.grades.worker.GradesWorker". It counts as scheduled when any work under that
     * name is not yet finished, so enqueued, running and blocked all count as true.
     */
    private fun scheduled(worker: KClass<*>) =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(worker.toString()).get().any { !it.state.isFinished }

    @Test
    fun theStartSchedulesTheWorkersOfTheUsersSchoolAndProfile() {
        // The order of the two lists fixes the positions in every expected list below.
        val messaging = listOf(MessagingResponseWorker::class, MessagingReadWorker::class, MessagingReceiptWorker::class)
        val private = listOf(GradesWorker::class, MoodleWorker::class, PlanningWorker::class, WhoAmIWorker::class)
        // Logged out: the app's start scheduled only the messaging retries, and kept the app's channels.
        assertEquals(messaging.map { true } + private.map { false }, (messaging + private).map { scheduled(it) })
        assertEquals(setOf("com.melvonor.grades", "com.melvonor.messaging", "com.melvonor.moodle", "com.melvonor.planning"),
            app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }.toSet())

        // A login schedules the private workers: the school and the profile decide; a logout leaves the messaging ones.
        fun startLoggedIn(user: String, password: String, school: Int): List<Boolean> {
            // Login schedules the workers, and the snapshot is taken before the logout cancels
            // them.
            logIn(user, password, school)
            val scheduledAfterLogin = private.map { scheduled(it) }
            LoginUtils.logout(app)
            // After each logout, only the messaging retries are left, so the next login starts
            // from the same state.
            assertEquals(messaging.map { true } + private.map { false }, (messaging + private).map { scheduled(it) })
            return scheduledAfterLogin
        }
        // The positions follow the private list: grades, Moodle, planning, whoami. Here only
        // grades is not scheduled.
        assertEquals(listOf(false, true, true, true), startLoggedIn("alice.martin", "campus-alice", 1))     // School X: no grades
        assertEquals(listOf(true, false, true, true), startLoggedIn("chloe.petit", "campus-chloe", 4))     // Telecom: no Moodle
        // Only WhoAmIWorker is scheduled for this profile.
        assertEquals(listOf(false, false, false, true), startLoggedIn("bruno.leroy", "campus-bruno", 2))   // ENSTA staff
    }

    @Test
    fun termsOfANewVersionAreAskedByANotificationThatOpensThemInThePrivateArea() {
        logIn("alice.martin", "campus-alice", 1)
        // A stored version code of 0 makes the accepted terms older than the current ones.
        SharedPreferencesUtilsProvider(app).cguSharedPreferenceUtils.setCguVersionCode(0)
        // Checks the same condition that the notification is posted for.
        assertFalse(BaseWorkerManager.flavoredWorkerManager(app).isCguAccepted(R.navigation.nav_graph_private, R.id.cguFragment))
        // The notification posted under id 14 carries the terms request. Its content intent is the
        // PendingIntent a tap would send.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(14)
        val intent = shadowOf(notification.contentIntent).savedIntent
        // Starting the private area with the saved intent, as a tap on the notification would,
        // lands on the terms destination.
        val activity = Robolectric.buildActivity(PrivateActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cguFragment, nav(activity).currentDestination!!.id)
    }

    /** Delivers the user's message as the school's push does (the message as the portal lists it). */
    private fun pushMessage(id: Int) {
        // Reads the logged-in user's stored token, so this must run after logIn.
        val token = LoginLocalServiceImpl(app).getAccessToken()
        // Fetches the portal's message list with that token. The response body is parsed as a JSON
        // array and then closed by use.
        val messages = OkHttpClient().newCall(Request.Builder().url(BackendHost.url("https://portal.example/api/school/messages"))
            .header("X-Melvonor-Token", token).build()).execute().use { JSONArray(it.body!!.string()) }
        // first() throws NoSuchElementException if the portal does not list that id.
        val message = (0 until messages.length()).map { messages.getJSONObject(it) }.first { it.getInt("id") == id }
        // Builds the messaging service and hands it a message whose data copies the listed
        // message's id, type and payload. The payload is turned back into a JSON string, which is
        // the form the data map holds.
        Robolectric.buildService(MelvonorFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("portal@fcm.googleapis.com").setData(mapOf(
                "id" to id.toString(), "type" to message.getString("type"), "payload" to message.getJSONArray("payload").toString()
            )).build())
    }

    @Test
    fun theDashboardShowsTheUsersCardAndTheTabsOfTheirSchoolWithTheUnreadMessages() {
        val activity = logIn("alice.martin", "campus-alice", 1)
        // After login, the dashboard is the shown destination, so the cast holds.
        val dashboard = shown(activity) as DashboardFragment
        val view = dashboard.requireView()
        // Reads a TextView's text inside the dashboard's view by id.
        val text = { id: Int -> view.findViewById<TextView>(id).text.toString() }
        assertEquals("Alice Martin", text(com.melvonor.dashboard.R.id.full_name))
        assertEquals("Engineering cycle", text(com.melvonor.dashboard.R.id.program))
        assertEquals("2027", text(com.melvonor.dashboard.R.id.promotion))
        // School X has planning, messaging and Moodle, and no Jobteaser.
        assertEquals(listOf(PlanningListFragment::class, MessagingFragment::class, MoodleFragment::class),
            dashboard.fragmentsData!!.values.map { it::class })
        val tabs = view.findViewById<TabLayout>(com.melvonor.dashboard.R.id.tab_layout)
        assertEquals(3, tabs.tabCount)

        pushMessage(101)
        // Tab 1 is the messaging tab in the order above. The badge is set asynchronously once the
        // pushed message is stored.
        idleUntil("the unread badge") { tabs.getTabAt(1)!!.badge?.number == 1 }

        // A Telecom student has Jobteaser offers and no Moodle.
        LoginUtils.logout(app)
        // The second user's dashboard comes from a new login after the logout.
        assertEquals(listOf(PlanningListFragment::class, JobteaserFragment::class, MessagingFragment::class),
            (shown(logIn("chloe.petit", "campus-chloe", 4)) as DashboardFragment).fragmentsData!!.values.map { it::class })
    }

    /** Stores a notification-centre entry as the workers do (Room refuses the main thread). */
    private fun store(type: NotificationCenterType, channel: String, data: String) = NotificationCenterHelper(app).sendNotification(
        NotificationContentUi(type.ordinal, com.melvonor.core.R.drawable.ic_event, channel, "", "",
            PendingIntent.getActivity(app, type.ordinal, Intent(), PendingIntent.FLAG_IMMUTABLE), channel, channel), type, data)

    @Test
    fun theNotificationCentreListsWhatTheWorkersStoredOpensOneAndDeletesAll() {
        val activity = logIn("alice.martin", "campus-alice", 1)
        // The stores run on a worker thread, and join() makes sure the three rows exist before the
        // centre opens.
        thread {
            store(NotificationCenterType.GRADES, "com.melvonor.grades", "[]")
            store(NotificationCenterType.PLANNING, "com.melvonor.planning", "[]")
            // The Moodle entry's data is the JSON of the item. Its title is what the row shows.
            store(NotificationCenterType.MOODLE, "com.melvonor.moodle", """{"uid":104,"kind":"lesson","title":"Lesson: thermodynamics",""" +
                """"content":"Classical mechanics","url":"https://moodle.school-x.example/mod/lesson/view.php?id=8001"}""")
        }.join()

        openNotificationCentre(activity)
        val list = shown(activity).requireView().findViewById<RecyclerView>(com.melvonor.core.R.id.recycler_view)
        // childCount counts only the rows that are laid out; the class's 1600dp-tall qualifier
        // lets all three fit.
        idleUntil("the three notifications") { list.childCount == 3 }
        // Keys the rows by their shown title. Two rows with the same title would collapse into one
        // key.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.associateBy {
            it.findViewById<TextView>(com.melvonor.core.R.id.notification_center_title).text.toString()
        }
        assertEquals(setOf("Grades changed", "Planning changed", "Lesson: thermodynamics"), rows.keys)
        assertEquals(app.getString(com.melvonor.appschov2.ipp.R.string.moodle_label),
            rows.getValue("Lesson: thermodynamics").findViewById<TextView>(com.melvonor.core.R.id.notification_center_type).text.toString())

        // A Moodle row opens its own activity rather than a destination in this graph.
        rows.getValue("Lesson: thermodynamics").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component!!.className == MoodleNotificationActivity::class.java.name })
        rows.getValue("Planning changed").performClick()
        // A planning row navigates inside the private graph. popBackStack then returns to the
        // centre before the delete-all.
        idleUntil("the planning changes") { nav(activity).currentDestination?.id == R.id.planningNotificationFragment }
        nav(activity).popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        // The centre's custom menu action asks for confirmation in a dialog. The positive button
        // confirms it.
        shadowOf(activity).clickMenuItem(R.id.action_custom_0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val centre = shown(activity).requireView()
        // Waits for both the empty card and a zero-item adapter, since the deletion finishes off
        // the main thread.
        idleUntil("an empty centre") { centre.findViewById<View>(com.melvonor.core.R.id.empty_card_view).visibility == View.VISIBLE &&
            centre.findViewById<RecyclerView>(com.melvonor.core.R.id.recycler_view).adapter!!.itemCount == 0 }
    }

    @Test
    fun afterALogoutTheNextUserOfAnotherSchoolSeesNoneOfTheFirstUsersDataAndIsLoggedInAgainOnA401() {
        // The silent re-login is one per process: this test's process starts here.
        RemoteServiceAuthenticator::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // This user gets an unread message and a planning entry, which the next user must not see.
        val first = logIn("alice.martin", "campus-alice", 1)
        pushMessage(101)
        val tabs = shown(first).requireView().findViewById<TabLayout>(com.melvonor.dashboard.R.id.tab_layout)
        idleUntil("the unread badge") { tabs.getTabAt(1)!!.badge?.number == 1 }
        thread { store(NotificationCenterType.PLANNING, "com.melvonor.planning", "[]") }.join()
        // As the settings' logout button does.
        nav(first).navigate(R.id.logoutAction)

        // A user of another school logs in after the logout.
        val activity = logIn("chloe.petit", "campus-chloe", 4)
        nav(activity).navigate(R.id.messagingFragment)
        // The first user's pushed message must not appear here, so the inbox shows its empty card.
        idleUntil("an empty inbox") { shown(activity).view?.findViewById<View>(com.melvonor.core.R.id.empty_card_view)?.isShown == true }
        // Stored for the new user, so the centre has something to show.
        thread { store(NotificationCenterType.GRADES, "com.melvonor.grades", "[]") }.join()
        openNotificationCentre(activity)
        val list = shown(activity).requireView().findViewById<RecyclerView>(com.melvonor.core.R.id.recycler_view)
        idleUntil("the new user's notification") { list.childCount > 0 }
        // Only the new user's entry is listed. The planning entry stored for the first user is
        // gone.
        assertEquals(listOf("Grades changed"), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(com.melvonor.core.R.id.notification_center_title).text.toString() })

        // Every token expires: opening the grades, the 401 logs the new user in again, at their school.
        val expired = LoginLocalServiceImpl(app).getAccessToken()
        // The response body is not needed; close() releases the connection.
        OkHttpClient().newCall(Request.Builder().url(BackendHost.url("https://api.vendor.example/ipp/tokens")).delete().build()).execute().close()
        // Opening the grades makes an authenticated call with the stored token.
        nav(activity).navigate(R.id.gradesFragment)
        // The re-login is seen when the stored token differs from the one captured before the
        // request.
        idleUntil("the re-login") { LoginLocalServiceImpl(app).getAccessToken() != expired }
    }

    @Test
    fun theIntroductionShownAgainWhileLoggedInShowsAtTheNextStartWithTheLoggedInPage() {
        /** The introduction that a start of the private area opens (the one with the logged-in page): its pages, seen and closed. */
        fun introductionOver(activity: PrivateActivity): List<String> {
            // Each step waits until an activity has been queued, then takes it. first() skips
            // queued starts until it finds an onboarding intent whose pages include one with the
            // id "notifications". If none comes, idleUntil fails the test.
            val intent = generateSequence { idleUntil("the introduction") { shadowOf(activity).peekNextStartedActivity() != null }; shadowOf(activity).nextStartedActivity }
                .first { it.component?.className == OnBoardingActivity::class.java.name && OnBoardingActivityArgs.fromBundle(it.extras).pages.any { page -> page.id == "notifications" } }
            val introduction = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
            // The close button is clicked only after the pages have rendered.
            idleUntil("its pages") { introduction.findViewById<View>(com.melvonor.lib.onboarding.R.id.title)?.isShown == true }
            introduction.findViewById<View>(com.melvonor.lib.onboarding.R.id.close_button).performClick()
            // The page ids come from the intent's arguments, not from what the screen rendered.
            return OnBoardingActivityArgs.fromBundle(intent.extras).pages.map { it.id }
        }
        val activity = logIn("alice.martin", "campus-alice", 1)
        // The first introduction after login holds the welcome page and the notifications page.
        assertEquals(listOf("welcome", "notifications"), introductionOver(activity))

        nav(activity).navigate(R.id.settingsFragment)
        // The idle attaches the settings' preference fragment so that findPreference can reach the
        // entry.
        shadowOf(Looper.getMainLooper()).idle()
        (shown(activity).childFragmentManager.fragments.first() as SettingsPreferenceFragment).findPreference<Preference>("on_boarding")!!.performClick()
        // The restart the entry asks for: the launcher, which goes on to the private area.
        val launcher = Robolectric.buildActivity(PublicActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The restarted launcher forwards to the private area, which opens the introduction again
        // with the same pages.
        assertEquals(listOf("welcome", "notifications"), introductionOver(privateActivityStartedBy(launcher)))
    }
}
