/*
 * Checks IsicSdkInitializer against the licence server. checkedStatus creates an initializer on
 * Dispatchers.IO, starts checkSdk and waits up to ten seconds for the first status other than
 * LOADING. It then asserts that neither service was created. The tests vary only the key and
 * whether the server is running.
 */
package fr.cyralin.sdk.service

import com.melvonor.melvonor.WithStandInServer
import fr.cyralin.sdk.domain.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IsicSdkInitializerTest : WithStandInServer() {

    private fun checkedStatus(key: String): Status {
        val initializer = IsicSdkInitializer(key, Dispatchers.IO, RuntimeEnvironment.getApplication())
        initializer.checkSdk()
        // first blocks until a non-LOADING status is emitted, and withTimeout throws
        // TimeoutCancellationException after 10 000 ms.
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
        // With the server stopped, the request cannot connect. The finally block starts the server
        // again even when the assertion fails.
        server.stop()
        try {
            val status = checkedStatus("YOUR_ISIC_KEY")
            assertTrue(status is Status.ERROR && status.exception !is IllegalStateException)
        } finally {
            startServer()
        }
    }
}
