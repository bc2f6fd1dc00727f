/*
 * Runs the settings screen under Robolectric and checks what each preference row and the logout
 * button do. Each test gives SettingsFragmentArgs to the settings destination through hostGraph.
 * Then open walks from the NavHostFragment to the settings fragment, and from there to the
 * SettingsPreferenceFragment that holds the rows. Taps go through preference keys. Their effects
 * are read back from the intents the shadowed activity started, from the latest dialog, from the
 * onboarding store or from the navigation controller. The logout test stores a first name in
 * shared preferences before opening.
 */
package com.melvonor.settings

import android.content.Intent
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import com.melvonor.core.settings.presentation.SettingsFragment
import com.melvonor.core.settings.presentation.SettingsPreferenceFragment
import com.melvonor.core.settings.utils.navargs.SettingsFragmentArgs
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.lib.onboarding.data.repositories.RepositoryProvider
import com.melvonor.lib.onboarding.domain.models.OnBoardingPage
import com.melvonor.lib.onboarding.domain.usecases.implementation.OnBoardingUseCaseImpl
import com.melvonor.lib.onboarding.utils.settings.OnBoardingSettingsViewHolder
import com.melvonor.melvonor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The settings screen: each entry does its thing. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Assumes the settings fragment is the nav host's first child and the preference fragment is
     * the settings fragment's first child; if another fragment comes first, a cast throws
     * ClassCastException. The public graph is the default, and callers pass the private graph when
     * they need its destinations.
     */
    private fun open(args: SettingsFragmentArgs, graph: Int = R.navigation.nav_graph_public): Triple<AppCompatActivity, SettingsFragment, SettingsPreferenceFragment> {
        val (activity, _) = hostGraph(graph, R.id.settingsFragment, mapOf(R.id.settingsFragment to args))
        val host = activity.supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as NavHostFragment
        val settings = host.childFragmentManager.fragments.first() as SettingsFragment
        return Triple(activity, settings, settings.childFragmentManager.fragments.first() as SettingsPreferenceFragment)
    }

    /**
     * The !! makes an unknown key fail the test with a NullPointerException instead of doing
     * nothing; performClick runs the preference's click handling as a tap would.
     */
    private fun SettingsPreferenceFragment.click(key: String) = findPreference<Preference>(key)!!.performClick()

    @Test
    fun entriesOfAVisitor() {
        // As SettingsConfigProvider gives them to a visitor (the app has onboarding pages).
        val (activity, settings, preferences) = open(SettingsFragmentArgs("production", listOf(OnBoardingSettingsViewHolder(AppCompatActivity::class.java))))
        val view = settings.requireView()
        // The string passed as the args' first value, "production", appears between the version
        // name "1.0" and the version code in parentheses.
        assertEquals("1.0 production (1)", view.findViewById<TextView>(com.melvonor.core.R.id.settings_version_name_and_code).text.toString())
        // No user name is stored in this test, so the logout button must not be shown; isShown is
        // also false when a parent is hidden.
        assertFalse(view.findViewById<android.view.View>(com.melvonor.core.R.id.settings_logout_button).isShown)

        preferences.click("notification_key")
        // nextStartedActivity takes the intent off the shadow's queue, so a later call returns the
        // next activity started.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.action)
        assertEquals(activity.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))

        preferences.click("open_source_licenses")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val licences = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The whole message is the assertion's failure text, so a failure prints what was shown;
        // the check also requires that no raw "##" marks remain in the displayed text.
        assertTrue(licences, licences.contains("Apache License 2.0") && licences.contains("Retrofit") && !licences.contains("##"))
    }

    @Test
    fun onboardingEntryForgetsTheSeenPagesAndRestarts() {
        // A page is saved before the screen opens, so an empty list afterwards can only come from
        // the onboarding entry's click.
        val useCase = OnBoardingUseCaseImpl(RepositoryProvider(org.robolectric.RuntimeEnvironment.getApplication()).onBoardingRepository)
        useCase.save(listOf(OnBoardingPage("welcome", "t", "t", "d", null)))
        val (activity, _, preferences) = open(SettingsFragmentArgs("production", listOf(OnBoardingSettingsViewHolder(AppCompatActivity::class.java))))

        preferences.click("on_boarding")
        val pages = useCase.getAll()
        // The empty observer makes the LiveData active so it starts delivering, and waitUntil then
        // polls until a value has arrived.
        pages.observeForever { }
        waitUntil { pages.value != null }
        assertEquals(emptyList<OnBoardingPage>(), pages.value)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(AppCompatActivity::class.java.name, restart.component?.className)
        // Masks the intent's flags down to these two, so other flags do not affect the comparison
        // while both are still required.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun logoutButtonOfAUserAsksThenGoesToTheLogoutAction() {
        // With a first name stored, the logout button is expected to be visible in this test.
        SharedPreferencesUtilsProvider(org.robolectric.RuntimeEnvironment.getApplication()).userSharedPreferenceUtils.firstname = "Alice"
        // The third argument is the logout destination id, and the private graph is inflated so
        // that id exists for navigation.
        val (activity, settings, _) = open(SettingsFragmentArgs("production", emptyList(), R.id.logoutAction), R.navigation.nav_graph_private)
        val button = settings.requireView().findViewById<android.view.View>(com.melvonor.core.R.id.settings_logout_button)
        assertTrue(button.isShown)

        button.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the queued main-looper work, so the navigation started by the dialog's positive
        // button finishes before the checks.
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.logoutAction, host.navController.currentDestination?.id)
        // Compares exact classes, so a subclass of Fragment at the destination would fail this
        // check.
        assertEquals(Fragment::class.java, host.childFragmentManager.fragments.last().javaClass)
    }
}
