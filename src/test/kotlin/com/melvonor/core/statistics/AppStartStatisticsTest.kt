package com.melvonor.core.statistics

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.melvonor.core.eventrecorder.datalocal.LocalServiceProvider
import com.melvonor.core.eventrecorder.datalocal.models.UiEventCache
import com.melvonor.core.eventrecorder.recorders.UiEventRecorder
import com.melvonor.core.presentation.BaseApplication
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
import stubs.StandInServer
import stubs.Statistics
import java.nio.file.Path
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AppStartStatisticsTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer.start(0, Path.of(System.getProperty("stubs.data")))
            System.setProperty("melvonor.backend", server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty("melvonor.backend")
            server.stop()
        }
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
}
