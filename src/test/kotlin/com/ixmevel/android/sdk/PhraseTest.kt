/*
 * Runs the translation SDK's startup (setup, app version, update) against StandInServer, which is
 * started with port 0 and the data directory named by the stubs.data property. It then checks
 * which strings a screen and the application context show. Each test points the SDK at that server
 * through the BackendHost property. The After step stops the server and clears the property.
 */
package com.ixmevel.android.sdk

import android.os.Looper
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import com.melvonor.core.data.BackendHost
import com.melvonor.core.databinding.NotificationFragmentLayoutBinding
import com.melvonor.core.presentation.CoreActivity
import com.melvonor.melvonor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class PhraseTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = StandInServer.start(0, Path.of(System.getProperty("stubs.data")))

    /** A screen: its delegate is the SDK's through CoreActivity.getDelegate. */
    class ScreenActivity : CoreActivity() {
        override val themeId = com.google.android.material.R.style.Theme_Material3_DayNight
        override val onApplyWindowInsetsListener = OnApplyWindowInsetsListener { _, insets -> insets }
        override val binding by lazy { NotificationFragmentLayoutBinding.inflate(layoutInflater) }
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps later tests in the same JVM from reaching a stopped server.
        System.clearProperty(BackendHost.PROPERTY)
    }

    /** As BaseApplication.initPhrase: setup, app version, update; returns what the update reported. */
    private fun start(): String {
        var result: String? = null
        Phrase.setup(RuntimeEnvironment.getApplication(), "melvonor-campus", "production")
        Phrase.setAppVersion("1.2.3")
        Phrase.updateTranslations(object : TranslationsSyncCallback {
            override fun onSuccess(translationsChanged: Boolean) {
                result = if (translationsChanged) "changed" else "not modified"
            }

            override fun onFailure() {
                result = "failure"
            }
        })
        // Idling the main looper each round lets work posted to the main thread run. The loop
        // waits with no time limit until a callback sets result.
        while (result == null) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    /** The screen's title text and a text view of its layout showing @string/app_name. */
    private fun screenTexts(): List<String> {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "@string/app_name").build()
        // Inflating through the activity's delegate, as layouts do, shows which text that delegate
        // gives for @string/app_name.
        val view = activity.delegate.createView(
            null, "com.google.android.material.textview.MaterialTextView", activity, attrs
        ) as TextView
        return listOf(activity.getString(R.string.app_name), view.text.toString())
    }

    @Test
    fun downloadedTranslationShowsOnTheScreenAndInTheApplicationContext() {
        System.setProperty(BackendHost.PROPERTY, server.url())
        assertEquals("changed", start())
        assertEquals(listOf("Melvonor Campus", "Melvonor Campus"), screenTexts())
        // The wrapped application context returns the downloaded text as well.
        val app = Phrase.wrapApplicationContext(RuntimeEnvironment.getApplication())
        assertEquals("Melvonor Campus", app.getString(R.string.app_name))
    }

    @Test
    fun unreachableServiceLeavesTheAppsOwnStrings() {
        System.setProperty(BackendHost.PROPERTY, server.url())
        // With the server stopped the update reports failure, and the screen keeps the app's own
        // strings.
        server.stop()
        assertEquals("failure", start())
        assertEquals(listOf("Melvonor", "Melvonor"), screenTexts())
    }

    @Test
    fun nextStartShowsTheStoredTranslationAndTheServiceAnswersNotModified() {
        System.setProperty(BackendHost.PROPERTY, server.url())
        // The first start downloads and stores the translation. The second start's update answers
        // not modified, yet the stored text still shows.
        start()
        assertEquals("not modified", start())
        assertEquals(listOf("Melvonor Campus", "Melvonor Campus"), screenTexts())
    }
}
