package fr.cyralin.sdk.service

import fr.cyralin.sdk.domain.Status
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
class IsicSdkInitializerTest {

    private fun checkedStatus(key: String): Status {
        val initializer = IsicSdkInitializer(key, Dispatchers.IO, RuntimeEnvironment.getApplication())
        initializer.checkSdk()
        val status = runBlocking { withTimeout(10_000) { initializer.checkSdkStatus.first { it !is Status.LOADING } } }
        assertNull(initializer.isicService)
        assertNull(initializer.isicCardService)
        return status
    }

    @Test
    fun licenceServerRefusesTheAppKeySoNoServiceIsMade() {
        // The refusal ({"result": false}) gives ERROR with the SDK's own IllegalStateException, not a network failure.
        val status = checkedStatus("YOUR_ISIC_KEY")
        assertTrue(status is Status.ERROR && status.exception is IllegalStateException)
    }

    @Test
    fun blankKeyIsRefusedWithoutRequestAndUnreachableServerIsAnError() {
        assertTrue(checkedStatus(" ") is Status.ERROR)
        server.stop()
        try {
            val status = checkedStatus("YOUR_ISIC_KEY")
            assertTrue(status is Status.ERROR && status.exception !is IllegalStateException)
        } finally {
            start()
        }
    }

    companion object {
        private lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun start() {
            server = StandInServer.start(0, Path.of(System.getProperty("stubs.data")))
            System.setProperty("melvonor.backend", server.url())
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            server.stop()
            System.clearProperty("melvonor.backend")
        }
    }
}
