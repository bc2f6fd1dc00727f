/*
 * Checks that a notification sent through NotificationCenterHelper reaches the system tray and is
 * also stored for the notification centre. It also checks that the centre's view model shows only
 * the newest entries up to its limit and can clear them. Sending runs on a worker thread that is
 * joined before any assertion. Reading goes through the view model's LiveData, which is polled on
 * the main looper until a condition holds. In the second test the order of steps matters: loading
 * with a small limit trims the stored rows, so a later model with a larger limit finds only the
 * rows that were kept.
 */
package com.melvonor.core.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import com.melvonor.core.R
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterTypeUi
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterUi
import com.melvonor.core.notificationcenter.presentation.viewmodel.NotificationViewModel
import com.melvonor.core.notificationcenter.presentation.viewmodel.factory.NotificationViewModelFactory
import com.melvonor.core.notificationcenter.utils.helper.NotificationCenterHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {
    /**
     * One application context serves every helper and view model in a test, with AppTheme applied
     * before any of them uses it.
     */
    private val context: Context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }

    /**
     * The id also serves as the PendingIntent request code, so each content gets its own intent.
     * The body text is the title plus " text", and the channel string is the one the first test
     * reads back as the posted channel id.
     */
    private fun content(id: Int, title: String) = NotificationContentUi(
        id, R.drawable.ic_event, title, "$title text", "",
        PendingIntent.getActivity(context, id, Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE),
        "com.melvonor.planning", "Planning"
    )

    /** Sends from a worker thread, as the workers do (Room refuses the main thread). */
    private fun send(vararg contents: NotificationContentUi) = thread {
        // Each content gets a fresh helper, and its items string is a one-element JSON array
        // holding its title: "Course moved" is stored as ["Course moved"], which the assertions
        // compare against.
        contents.forEach { NotificationCenterHelper(context).sendNotification(it, NotificationCenterType.PLANNING, "[\"${it.title}\"]") }
    }.join()

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), and drains the main looper each
     * round so posted values arrive. It returns the first value that satisfies done; after the
     * last round it returns whatever is current, and the caller's assertion then fails on it.
     */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean): T {
        // An empty observer keeps the LiveData active so its source starts loading; it is never
        // removed during the test.
        observeForever { }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // A null value (nothing loaded yet), or one that fails done, moves on to the next
            // round.
            value?.takeIf(done)?.let { return it }
            Thread.sleep(50)
        }
        // Throws if the LiveData never received any value.
        return value!!
    }

    /**
     * Builds the centre's view model with max as the number of entries it keeps and shows.
     */
    private fun centre(max: Int) = NotificationViewModelFactory(context, max).create(NotificationViewModel::class.java)

    @Test
    fun postedNotificationShowsInTheTrayAndInTheCentre() {
        // send joins its thread, so the notification is posted and stored before the checks below.
        send(content(7, "Course moved"))

        // single() also fails unless exactly one notification reached the tray.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Course moved", shadowOf(posted).contentTitle)
        assertEquals("com.melvonor.planning", posted.channelId)
        // Waiting for a non-empty list skips the initial empty value that is seen before loading
        // ends.
        val stored = centre(30).notifications.await { it.isNotEmpty() }.first()
        assertEquals(NotificationCenterTypeUi.PLANNING, stored.type)
        assertEquals("[\"Course moved\"]", stored.items)
    }

    @Test
    fun centreShowsTheNewestUpToItsLimitForgetsTheRestAndClears() {
        // Sent in order from one thread, so "third" is the newest.
        send(content(1, "first"), content(2, "second"), content(3, "third"))

        // With a limit of 2 the newest two are shown newest first: third, then second, while first
        // is dropped.
        val shown: List<NotificationCenterUi> = centre(2).notifications.await { it.size == 2 }
        assertEquals(listOf("[\"third\"]", "[\"second\"]"), shown.map { it.items })
        // Loading trimmed the stored rows to the limit: a larger limit now finds only those two.
        Thread.sleep(300)
        // A second view model on the same stored data, with a limit large enough to show all three
        // rows if they were still stored.
        val all = centre(30)
        assertEquals(2, all.notifications.await { it.size == 2 }.size)
        // The centre's delete action runs on the main thread.
        all.clearAllNotifications()
        // await returns as soon as the list is empty, so this only fails if clearing never lands
        // within the polling window.
        assertEquals(0, all.notifications.await { it.isEmpty() }.size)
    }
}
