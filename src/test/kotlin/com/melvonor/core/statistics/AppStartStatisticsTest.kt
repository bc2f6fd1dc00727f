package com.melvonor.core.statistics

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.melvonor.core.eventrecorder.datalocal.LocalServiceProvider
import com.melvonor.core.eventrecorder.datalocal.models.UiEventCache
import com.melvonor.core.eventrecorder.recorders.UiEventRecorder
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.utils.TrackUtils
import com.melvonor.melvonor.WithStandInServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import ly.count.android.sdk.Countly
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.Statistics
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AppStartStatisticsTest : WithStandInServer() {
    @After
    fun haltStatistics() {
        // The statistics SDK is one per process: the next test starts it again with its own application.
        Countly.sharedInstance().halt()
    }

    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            read().takeIf(done)?.let { return it }
            Thread.sleep(50)
        }
        return read()
    }

    @Test
    fun startingTheAppRecordsTheScreenAndOpensAStatisticsSession() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication()

        val dao = LocalServiceProvider(app).eventRecorderLocalService.uiEventDao()
        val events = waitFor({ var rows = listOf<UiEventCache>(); thread { rows = dao.getAll() }.join(); rows }) { rows -> rows.any { it.name == AppCompatActivity::class.java.name } }
        assertTrue(events.any { it.name == AppCompatActivity::class.java.name && it.type == UiEventRecorder.LAUNCHING && it.count == 1 })
        assertTrue(events.any { it.name == app.javaClass.name && it.type == UiEventRecorder.LAUNCHING })

        // Logged out: the public app id; the device is the app's stored uuid (other tests' sessions come from other devices).
        val device = (app as BaseApplication).manageUuid().getUuid()
        val session = waitFor({ Statistics.received().filter { it["device_id"] == device } }) { it.any { r -> r["begin_session"] == "1" } }.first { it["begin_session"] == "1" }
        assertEquals("ipp", session["app_key"])
    }

    @Test
    fun aTrackChangeAtTheStartKeepsTheRecordedEvents() {
        val app = RuntimeEnvironment.getApplication()
        // A new connection to the event database, as the next process opens it.
        val rows = { var rows = listOf<UiEventCache>(); thread {
            rows = LocalServiceProvider(app).eventRecorderLocalService.run { uiEventDao().getAll().also { close() } } }.join(); rows }
        val launch = waitFor(rows) { it.any { row -> row.name == app.javaClass.name } }.first { it.name == app.javaClass.name }
        // An earlier build of another track stored its track, and some data.
        val earlierData = File(app.filesDir, "earlier").apply { createNewFile() }
        val job = Job()
        runBlocking {
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) { app.preferencesDataStoreFile(TrackUtils.TRACK_UTIL_DATABASE) }
                .edit { it[stringPreferencesKey("TRACK_UTIL_KEY")] = "alpha" }
            job.cancelAndJoin()
        }
        // The start sees the track change: logout and the app's data cleared, the event database kept.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        assertFalse(earlierData.exists())
        assertTrue(launch in rows())
    }
}
