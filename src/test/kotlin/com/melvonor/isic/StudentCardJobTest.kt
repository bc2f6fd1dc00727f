/*
 * Drives the student card tile through the private navigation graph inside a bare activity and
 * checks what its SDK status check reports. A card number is first stored in the login
 * preferences. IsicConfigProvider then prepares the tile's destination whenever it is entered.
 * After navigating, the test reaches into the fragment's lazily created service and waits for the
 * first status that is not LOADING. Countly is started first and halted at the end.
 */
package com.melvonor.isic

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.isic.presentation.IsicFragment
import com.melvonor.isic.tools.navargs.IsicFragmentArgs
import com.melvonor.melvonor.R
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.melvonor.configprovider.implementations.IsicConfigProvider
import fr.cyralin.sdk.domain.Status
import fr.cyralin.sdk.service.IsicSdkInitializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The student card tile: the SDK's licence check is asked first, the stand-in licence server refuses, and no card is shown. */
@RunWith(RobolectricTestRunner::class)
class StudentCardJobTest : WithStandInServer() {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun cardTileAsksTheLicenceCheckWhichRefusesSoNoCardIsShown() {
        // Statistics are sent to a path on the test server, and the device id is fixed.
        Countly.sharedInstance().init(CountlyConfig(context, "card-test", "${server.url()}/statistics.none.example").setDeviceId("card-test"))
        // The card number as WhoAmI stores it for alice.martin.
        SharedPreferencesUtilsProvider(context).loginSharedPreferenceUtils.isic = "S123456789012"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController can be used on the
        // following lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // Each time the tile is entered, its destination and arguments are handed to
        // IsicConfigProvider; the assertion below checks that the stored card number ends up in
        // the tile's arguments.
        host.navController.addOnDestinationChangedListener { _, destination, arguments ->
            if (destination.id == R.id.isicFragment) IsicConfigProvider(activity).prepareDestination(true, destination, arguments)
        }
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_private)
        // The start destination is moved to the logout action, so the tile is entered only by the
        // navigate call below and the listener runs for it then.
        graph.setStartDestination(R.id.logoutAction)
        host.navController.graph = graph
        // Idling runs the pending fragment work of setting the graph before the navigation starts.
        ShadowLooper.idleMainLooper()
        host.navController.navigate(R.id.isicFragment)
        ShadowLooper.idleMainLooper()

        assertEquals("S123456789012", IsicFragmentArgs.fromNavController(host.navController).isicCardNumber)
        val fragment = host.childFragmentManager.primaryNavigationFragment as IsicFragment
        // A by lazy property keeps its Lazy in the field service$delegate; reading it through
        // reflection gives the test the same SDK initializer the fragment uses.
        val service = IsicFragment::class.java.getDeclaredField("service\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<*>
        // Waits at most 10 s for the first status past LOADING; withTimeout throws if none
        // arrives.
        val status = runBlocking { withTimeout(10_000) { (service.value as IsicSdkInitializer).checkSdkStatus.first { it !is Status.LOADING } } }
        // The licence refusal is expected as an ERROR status that carries an
        // IllegalStateException.
        assertTrue(status is Status.ERROR && status.exception is IllegalStateException)
        ShadowLooper.idleMainLooper()
        // No card being shown is checked as the card container holding no fragment once the error
        // has been handled.
        assertEquals(null, activity.supportFragmentManager.findFragmentById(com.melvonor.isic.R.id.isic_fragment_container_view))
        Countly.sharedInstance().halt()
    }
}
