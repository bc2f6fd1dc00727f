/*
 * Hosts CguFragment as a dialog destination in a two-destination graph built in code. The test
 * opens it from the login start destination and presses one of its buttons. After each click the
 * main looper is idled, so the click's work and any navigation finish before the stored version
 * code or the current destination is checked.
 */
package com.melvonor.core.cgu

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import com.melvonor.core.R
import com.melvonor.core.cgu.presentation.CguFragment
import com.melvonor.core.cgu.utils.navargs.CguFragmentArgs
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The terms dialog opened from login: accepting stores the version, refusing goes to the destination given. */
@RunWith(RobolectricTestRunner::class)
class CguFragmentTest {
    private val login = com.melvonor.melvonor.R.id.loginFragment
    private val cgu = com.melvonor.melvonor.R.id.cguFragment

    private fun open(): Pair<NavHostFragment, AlertDialog> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, which is needed because its navController exists
        // only once the host is created.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        @Suppress("DEPRECATION")
        host.navController.graph = host.navController.createGraph(startDestination = login) {
            fragment<Fragment>(login)
            dialog<CguFragment>(cgu)
        }
        // loginFragmentDestinationId is the destination a refusal must reach, as checked in the
        // second test.
        host.navController.navigate(cgu, CguFragmentArgs(R.string.cgu_key, R.string.cgu_version, true, loginFragmentDestinationId = login).toBundle())
        ShadowLooper.idleMainLooper()
        // The last child fragment of the host is the dialog destination just navigated to.
        val dialog = (host.childFragmentManager.fragments.last() as CguFragment).dialog as AlertDialog
        return host to dialog
    }

    @Test
    fun acceptStoresTheTermsVersion() {
        val (host, dialog) = open()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, SharedPreferencesUtilsProvider(host.requireContext()).cguSharedPreferenceUtils.getCguVersionCode())
    }

    @Test
    fun refuseGoesToTheDestinationOfItsCaller() {
        val (host, dialog) = open()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(login, host.navController.currentDestination?.id)
        // Robolectric gives each test fresh preferences, so the version from the accept test does
        // not leak in; Int.MIN_VALUE is the value expected when nothing was stored.
        assertEquals(Int.MIN_VALUE, SharedPreferencesUtilsProvider(host.requireContext()).cguSharedPreferenceUtils.getCguVersionCode())
    }
}
