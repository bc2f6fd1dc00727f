/*
 * Exercises the planning feature as a logged-in alice.martin sees it, under Robolectric and
 * against the server WithStandInServer starts. Before each test the login and whoami steps run for
 * real over Retrofit, so the local login store holds the id and token that args() puts in the
 * remote config headers. Screens are built in a bare AppCompatActivity whose NavHostFragment holds
 * the planning graph, with the provider's args on the list and calendar destinations. Helpers find
 * rows, open details and wait with idleUntil, which moves the main looper's clock forward. Other
 * tests drive the view model and the mapper directly. The last posts a new event, runs
 * PlanningWorker by hand and follows its notification and video-call alarm.
 */
package com.melvonor.planning

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.gouvinb.calendarview2.CalendarView2
import com.melvonor.gouvinb.dayview2.DayView2
import com.melvonor.gouvinb.dayview2.DayView2Event
import com.melvonor.gouvinb.dayview2.DayView2ViewPagerUi
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.services.LoginRemoteService
import com.melvonor.login.data.dataremote.services.implentations.LoginRemoteServiceImpl
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.login.data.repository.LoginRepositoryImpl
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.planning.domain.models.Planning
import com.melvonor.planning.domain.models.PlanningList
import com.melvonor.planning.domain.usecases.PlanningUseCase
import com.melvonor.planning.presentation.PlanningListFragment
import com.melvonor.planning.presentation.PlanningNotificationActivity
import com.melvonor.planning.presentation.adapter.PlanningListAdapter
import com.melvonor.planning.presentation.mappers.PlanningDomainMapper
import com.melvonor.planning.presentation.viewmodels.PlanningViewModel
import com.melvonor.planning.presentation.worker.PlanningAlarmReceiver
import com.melvonor.planning.presentation.worker.PlanningWorker
import com.melvonor.planning.utils.navargs.PlanningFragmentArgs
import com.melvonor.whoami.data.datalocal.services.WhoAmILocalServiceProvider
import com.melvonor.whoami.data.dataremote.services.WhoAmIRemoteService
import com.melvonor.whoami.data.dataremote.services.implentations.WhoAmIRemoteServiceImpl
import com.melvonor.whoami.data.repositories.WhoAmIRepositoryImpl
import com.melvonor.whoami.data.repositories.WhoAmIUpdateDataRepositoryImpl
import com.melvonor.whoami.domain.usecases.implementation.WhoAmIUpdateDataUseCaseImpl
import com.melvonor.visioglobe.presentation.models.VisioglobeModel
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext

/** The planning jobs as a logged-in user sees them, with the stand-in server's planning of that user. */
@RunWith(RobolectricTestRunner::class)
class PlanningJobsTest : WithStandInServer() {
    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val api = BackendHost.url("https://api.vendor.example")
    private val loginConfig = LoginConfig(api, api, "login/x", 0, "ipp", basePath = "login")

    /**
     * Retrofit on the API's ipp path with the RxJava 2 call adapter and the app's Moshi instance,
     * so the services return Singles the setup can block on.
     */
    private fun <T> service(type: Class<T>): T = Retrofit.Builder().baseUrl("$api/ipp/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
        .build().create(type)

    /** As the login screen does it: log in, then the profile (whoami) that marks the user as logged in. */
    @Before
    fun logIn() {
        SharedPreferencesUtilsProvider(context).cguSharedPreferenceUtils.setCguVersionCode(1)
        val local = LoginLocalServiceImpl(context)
        // blockingGet waits for the login to finish, so the id and token are stored before the
        // whoami headers read them.
        LoginRepositoryImpl(LoginRemoteServiceImpl(service(LoginRemoteService::class.java)), local, loginConfig)
            .login("alice.martin", "campus-alice").blockingGet()
        // Built from the login just stored.
        val remote = RemoteConfigObject("$api/ipp/", "whoami", 0, mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken()))
        val localService = WhoAmILocalServiceProvider(context).getWhoAmILocalService()
        WhoAmIUpdateDataUseCaseImpl(
            WhoAmIRepositoryImpl(WhoAmIRemoteServiceImpl(service(WhoAmIRemoteService::class.java)), localService, remote, "topic-"),
            WhoAmIUpdateDataRepositoryImpl(localService, "topic-")).saveDataIfUpdated().blockingGet()
    }

    /** As PlanningConfigProvider gives them (it waits for the login provider, which waits for the activities). */
    private fun args(): PlanningFragmentArgs {
        val local = LoginLocalServiceImpl(context)
        // The same fifteen minutes (900000 ms) as the other feature configs use.
        val remote = RemoteConfigObject(BackendHost.url("https://api.vendor.example/ipp/"), "planning", 15 * 60 * 1000,
            mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken()))
        return PlanningFragmentArgs(remote, loginConfig, com.melvonor.melvonor.R.drawable.campus_default,
            visioglobeConfig = VisioglobeModel("Campus", "stand-in"))
    }

    /**
     * Each round moves the main looper's clock on by 50 ms with idleFor, so delayed posts such as
     * debounces and animations run too, then sleeps 25 ms for background threads. After 200 rounds
     * it asserts the condition once more instead of throwing.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue("condition not met in time", condition())
    }

    /** An activity holding the planning graph in its nav_host_fragment, the graph's destinations given the provider's args. */
    private lateinit var host: NavHostFragment

    private fun planningHost(args: PlanningFragmentArgs = args()): NavController {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // replace needs a container with the nav_host_fragment id in the activity's view, so one
        // is set as the content first.
        activity.setContentView(FragmentContainerView(activity).apply { id = com.melvonor.core.R.id.nav_host_fragment })
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().replace(com.melvonor.core.R.id.nav_host_fragment, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        // The args are added to the list and calendar nodes before the graph is assigned, because
        // assigning it creates the start destination at once.
        nav.graph = nav.navInflater.inflate(R.navigation.nav_graph_planning).apply {
            listOf(R.id.planningListFragment, R.id.planningCalendarFragment).forEach { args.addToDestination(findNode(it)!!) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return nav
    }

    /**
     * Collects the text of every TextView under view, depth first; subclasses such as Button and
     * EditText count too, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the host field that planningHost set, so it reflects the most recent planningHost
     * call.
     */
    private fun currentView(nav: NavController) = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * The dashboard's tab: a list fragment built by newInstanceDashboard, inside the graph's host. The view model is the
     * activity's, made first by the dashboard (the start destination) with its day count.
     */
    private fun dashboardTab(args: PlanningFragmentArgs): RecyclerView {
        planningHost(args)
        val fragment = PlanningListFragment.newInstanceDashboard(args)
        // Added to the host's own container over the graph's start destination, so both share the
        // activity and its view model.
        host.childFragmentManager.beginTransaction().add(host.id, fragment).commitNow()
        // commitNow has created the view by the time it is returned.
        return fragment.requireView().findViewById(R.id.recyclerView)
    }

    /** The list's row of the event, tapped: its detail. */
    private fun openFromList(nav: NavController, summary: String): View {
        val list = currentView(nav).findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as PlanningListAdapter
        idleUntil { adapter.itemCount > 0 }
        // -1 when no row has that summary; the wait below then times out.
        val position = adapter.currentList.indexOfFirst { it.summary == summary }
        // Scrolling first makes the RecyclerView bind that row, since
        // findViewHolderForAdapterPosition gives null for rows not laid out.
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.planningDetailFragment, nav.currentDestination!!.id)
        return currentView(nav)
    }

    /** The event's date, start and end, each given room in the title's row. */
    private fun assertDateAndTimesShown(root: View) =
        listOf(R.id.text_view_planning_date, R.id.text_view_planning_start_time, R.id.text_view_planning_end_time)
            .forEach { assertTrue(root.findViewById<TextView>(it).run { text.isNotBlank() && width > 0 }) }

    @Test
    fun listShowsTheUsersEventsOneRowPerDayAndATapOpensTheDetail() {
        val nav = planningHost()
        val adapter = currentView(nav).findViewById<RecyclerView>(R.id.recyclerView).adapter as PlanningListAdapter
        idleUntil { adapter.itemCount > 0 }
        val summaries = adapter.currentList.map { it.summary }
        // The seminar shows three times, one row for each day it takes place.
        assertEquals(3, summaries.count { it == "Research seminar" })
        // An event already over keeps its row but is flagged isInThePast.
        assertTrue(adapter.currentList.first { it.summary == "Real analysis" }.isInThePast)

        val detail = openFromList(nav, "Quantum physics")
        assertTrue(texts(detail).containsAll(listOf("Quantum physics", "Marc Petit", "Ana Souza", "Room 101", "Lecture 3: the Schrödinger equation")))
        assertDateAndTimesShown(detail)
    }

    @Test
    fun detailsVideoCallOpensALinkWithoutSchemeAsTheReminderDoes() {
        val nav = planningHost()
        // The first child of the detail's video list is the event's call link.
        openFromList(nav, "Exchange programme call").findViewById<ViewGroup>(R.id.text_view_planning_detail_visio_list).getChildAt(0).performClick()
        assertEquals("http://visio.example/room/exchange", shadowOf(host.requireActivity()).nextStartedActivity.dataString)
    }

    @Test
    fun dashboardTabKeepsTheEventsStartingWithinTheNextDays() {
        // maxSelection 2 with isDashboardFragment true limits the list to events starting within
        // the next two days. That keeps Algorithms and drops the seminar and the exam, which start
        // later.
        val adapter = dashboardTab(args().copy(maxSelection = 2, isDashboardFragment = true)).adapter as PlanningListAdapter
        idleUntil { adapter.itemCount > 0 }
        val summaries = adapter.currentList.map { it.summary }
        assertTrue("Algorithms" in summaries)
        assertFalse(summaries.any { it in listOf("Research seminar", "Algorithms exam") })
    }

    /** The list shows first, then its menu's "Month" opens the calendar: its view, once its day pager shows a page. */
    private fun openCalendar(nav: NavController): View {
        val list = currentView(nav).findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Reached by id, as the list's Month menu item would navigate.
        nav.navigate(R.id.planningCalendarFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val view = currentView(nav)
        val pager = view.findViewById<ViewPager2>(R.id.planning_calendar_viewpager2_dayview2)
        // The pager needs pages and the calendar its cell decorator before a page is looked for.
        idleUntil { (pager.adapter?.itemCount ?: 0) > 0 && view.findViewById<CalendarView2>(R.id.calendar_view2).calendarCellDecorator != null }
        idleUntil { page(pager) != null }
        return view
    }

    /**
     * ViewPager2's first child is its inner RecyclerView. The holder at the current item is the
     * DayView2 on screen, or null while it isn't laid out.
     */
    private fun page(pager: ViewPager2) =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView as? DayView2

    @Test
    fun calendarShowsTheSelectedDaysEventsAndATapOpensTheDetail() {
        val nav = planningHost()
        val dayView = page(openCalendar(nav).findViewById(R.id.planning_calendar_viewpager2_dayview2))!!
        // The calendar opens on today.
        assertEquals(LocalDate.now(), dayView.dateReference)
        // Only children tagged with a DayView2Event are event cards; they are keyed by title.
        val cards = { (0 until dayView.eventsLayout.childCount).map { dayView.eventsLayout.getChildAt(it) }.filter { it.tag is DayView2Event }
            .associateBy { (it.tag as DayView2Event).title } }
        // Laid out at their hours, with their titles.
        idleUntil { cards().isNotEmpty() && cards().values.all { it.findViewById<View>(R.id.title).width > 0 } }
        assertEquals(setOf("Quantum physics", "Project meeting"), cards().keys)
        // Each card's top equals its top margin, so the day view places cards by margin.
        cards().values.forEach { assertEquals((it.layoutParams as ViewGroup.MarginLayoutParams).topMargin, it.top) }
        // Quantum physics starts earlier in the day, so its card sits higher.
        assertTrue(cards().getValue("Quantum physics").top < cards().getValue("Project meeting").top)

        cards().getValue("Project meeting").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.planningDetailFragment, nav.currentDestination!!.id)
        // The detail's texts include the video call's label, so the meeting carries a link.
        assertTrue(texts(currentView(nav)).containsAll(listOf("Project meeting", "Julie Bernard", "Join the video call")))
    }

    @Test
    fun calendarsDayBarChangesTheDayAndCollapsesTheMonth() {
        val view = openCalendar(planningHost())
        val pager = view.findViewById<ViewPager2>(R.id.planning_calendar_viewpager2_dayview2)
        val (prev, next, collapse) = listOf(R.id.planning_calendar_day_bar_prev, R.id.planning_calendar_day_bar_next,
            R.id.planning_calendar_day_bar_collapse).map { view.findViewById<View>(it) }
        val date = view.findViewById<TextView>(R.id.planning_calendar_day_bar_text_date)
        // Today's text, to compare against after stepping forward and back.
        val today = date.text.toString()
        assertTrue(prev.isShown && next.isShown && date.width > 0)
        next.performClick()
        idleUntil { page(pager)?.dateReference == LocalDate.now().plusDays(1) && date.text != today }
        prev.performClick()
        idleUntil { page(pager)?.dateReference == LocalDate.now() && date.text == today }
        pager.setCurrentItem(0, false)
        // The first page hides prev; the last page below hides next.
        idleUntil { !prev.isShown && next.isShown }
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        idleUntil { prev.isShown && !next.isShown }

        val (month, bar) = listOf(R.id.planning_calendar_view2_container, R.id.planning_calendar_day_bar).map { view.findViewById<View>(it) }
        // The bar's top while the month shows, to compare with after expanding again.
        val expanded = bar.top
        // Robolectric draws no frames, and a MotionLayout moves its transition on as it draws.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        collapse.performClick()
        // Each round draws the view, which moves the MotionLayout on. Collapsed, the month hides
        // and the day bar moves to the very top.
        idleUntil { view.draw(frame); !month.isShown && bar.top == 0 }
        collapse.performClick()
        idleUntil { view.draw(frame); month.isShown && bar.top == expanded }
    }

    @Test
    fun dayViewReachesTheEndOfAFebruaryOfACommonYear() {
        // 2029 is a common year, so its February ends on the 28th.
        val exam = Planning("feb", "Exam", "", "2029-02-10 09:00:00 +0100", "2029-02-10 11:00:00 +0100", "Europe/Paris",
            emptyList(), emptyList(), null, null, null, null, null)
        // The cache holds one event and the remote never emits, so only the cached list reaches
        // the view model.
        val viewModel = PlanningViewModel(object : PlanningUseCase {
            override fun getCache() = Single.just(PlanningList("0", listOf(exam)))
            override fun getRemote() = Single.never<PlanningList>()
        }, Int.MAX_VALUE, true)
        var dayView: DayView2ViewPagerUi? = null
        viewModel.onPlanningForDayView.observeForever { dayView = it }
        viewModel.getData()
        idleUntil { dayView != null }
        // The day view's range runs to the last day of the exam's month.
        assertEquals(LocalDate.of(2029, 2, 28), dayView!!.localDateRange.endInclusive)
    }

    @Test
    fun aListMappedAgainMarksNoNewDayAboveItsFirstEvent() {
        // The date is built as "2029-03-0" plus the day, so only days 1 to 9 give valid dates.
        fun event(day: Int) = Planning("e$day", "Event", "", "2029-03-0$day 09:00:00 +0100", "2029-03-0$day 10:00:00 +0100",
            "Europe/Paris", emptyList(), emptyList(), null, null, null, null, null)
        // Mapped once as the cached list; its result isn't kept, because the test checks what the
        // mapper then does with the next list.
        PlanningDomainMapper.mapToUi(PlanningList("0", listOf(event(1), event(2))))
        // The remote list after the cached one: only its second event starts a new day.
        val refreshed = PlanningDomainMapper.mapToUi(PlanningList("1", listOf(event(3), event(4))))
        assertEquals(listOf(false, true), refreshed.planningList.map { it.isFirstContainerItem })
    }

    @Test
    fun changedPlanningPostsANotificationOpeningTheChangesAndSetsTheVideoCallReminder() {
        val args = args()
        // The list filled the HTTP cache; then the planning changes on the server.
        val list = currentView(planningHost()).findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Two hours ahead in Paris, cut to whole minutes so that toLocalTime prints HH:mm with no
        // seconds.
        val start = ZonedDateTime.now(ZoneId.of("Europe/Paris")).plusHours(2).truncatedTo(ChronoUnit.MINUTES)
        // day is the number of days from today in Paris to the start's date: 0 most of the time, 1
        // when two hours ahead crosses midnight (at 23:00 the start is 01:00 the next day).
        val event = """{"uid": "ev-new-1", "summary": "Extra tutorial", "description": "", "timezone": "Europe/Paris",
            "day": ${ChronoUnit.DAYS.between(LocalDate.now(start.zone), start.toLocalDate())}, "start": "${start.toLocalTime()}",
            "end": "${start.plusHours(1).toLocalTime()}", "teachers": ["Hugo Laurent"], "locations": ["Room 12"],
            "links": {"videconferences": [{"label": "Video call", "url": "https://visio.example/room/extra"}], "miscs": [], "lms": []}}"""
        val token = args.remoteConfigObject.headers["X-Melvonor-Token"]!!
        // Posted after the list loaded, so the worker compares the new planning against the one
        // already fetched.
        OkHttpClient().newCall(Request.Builder().url("$api/ipp/planning").header("X-Melvonor-Token", token)
            .post(event.toRequestBody("application/json".toMediaType())).build()).execute().close()

        // The worker with the input IppWorkerManager gives it (that manager waits for other modules).
        val input = WorkerParams(args.remoteConfigObject, args.loginConfig, com.melvonor.melvonor.R.navigation.nav_graph_private,
            com.melvonor.melvonor.R.id.cguFragment, "stand-in").toData(PlanningWorker.MAX_DAYS_NOTIFICATION_KEY to 30)
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            EmptyCoroutineContext, WorkManagerTaskExecutor(executor), object : WorkerFactory() { override fun createWorker(c: Context, n: String, p: WorkerParameters) = null },
            { _, _, _ -> TODO() }, { _, _, _ -> TODO() })
        val worker = PlanningWorker(context, parameters)
        try {
            // doWork runs on the executor's thread, off the main one; get waits and rethrows a
            // failure wrapped in ExecutionException.
            assertEquals(ListenableWorker.Result.success(), executor.submit(Callable { worker.doWork() }).get())
        } finally {
            // The event is deleted in finally, so later tests in the class see the planning
            // without it even when the worker fails.
            OkHttpClient().newCall(Request.Builder().url("$api/ipp/planning/ev-new-1").header("X-Melvonor-Token", token).delete().build()).execute().close()
        }

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // single: exactly one notification has this title.
        val changed = notifications.single { shadowOf(it).contentTitle == "Planning changed" }
        val opened = Robolectric.buildActivity(PlanningNotificationActivity::class.java, shadowOf(changed.contentIntent).savedIntent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The location shows as "Room 12" followed by a space and a line break, and it must appear
        // exactly like that.
        assertTrue(texts(opened.get().window.decorView).containsAll(listOf("Added event", "Extra tutorial", "Room 12 \n")))
        assertDateAndTimesShown(opened.get().window.decorView)

        // The alarm is found through the TITLE in the bundle of its PendingIntent's intent.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.getBundleExtra(PlanningAlarmReceiver.BUNDLE_KEY)?.getString("TITLE") == "Extra tutorial" }
        // Triggers ten minutes before the start. Both sides are divided by 1000 with integer
        // division, so they are compared in whole seconds.
        assertEquals(start.minusMinutes(10).toInstant().toEpochMilli() / 1000, alarm.triggerAtTime / 1000)
        // Calling the receiver with the alarm's intent does what the alarm firing would.
        PlanningAlarmReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)
        val reminder = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .single { shadowOf(it).contentTitle == "Video call soon" }
        assertEquals("Extra tutorial starts in 10 minutes", shadowOf(reminder).contentText)
        // The reminder opens the call's URL as given, keeping its https scheme.
        assertEquals("https://visio.example/room/extra", shadowOf(reminder.contentIntent).savedIntent.dataString)
    }
}
