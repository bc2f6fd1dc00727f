/*
 * Checks that the generated navigation argument classes survive every way they travel. They are
 * attached as defaults to a destination, read back from a NavController, copied into the
 * back-stack entry's bundle, and sent through toBundle and fromBundle. A one-destination graph on
 * a minimal navigator is enough for the controller to navigate to its start destination. The last
 * test checks the case where the destination carries no arguments.
 */
package com.melvonor.core.utils.navargs

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import com.melvonor.core.cgu.utils.navargs.CguFragmentArgs
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.utils.navargs.LoginFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavArgsRoundTripTest {

    /**
     * Creates plain destinations and keeps the base navigator behaviour, so a graph can be set
     * without any fragment or activity.
     */
    @Navigator.Name("test")
    class TestNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /** A controller whose start destination carries [args], as a config provider leaves it. */
    private fun controllerAt(args: SafeArgs?): NavController {
        val controller = NavController(RuntimeEnvironment.getApplication())
        val navigator = TestNavigator().also { controller.navigatorProvider.addNavigator(it) }
        // Destination id 1 is the graph's start destination, and the graph itself gets id 2 so
        // that the two ids differ.
        val destination = navigator.createDestination().apply { id = 1 }
        // A null leaves the destination without arguments, which the last test needs.
        args?.addToDestination(destination)
        // Setting the graph navigates to its start destination, and that creates the back-stack
        // entry the tests read.
        controller.graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = 2
            addDestination(destination)
            setStartDestination(1)
        }
        return controller
    }

    @Test
    fun cguArgsComeBackFromTheDestinationAndFromTheEntryBundle() {
        // Every field is set to a non-default value, so equality proves that each one survives.
        val args = CguFragmentArgs(cguRef = 11, cguVersionRef = 12, goToLoginOnRefuse = true, logoutActionDestinationId = 13)
        val controller = controllerAt(args)

        assertTrue(CguFragmentArgs.isInstanceOf(controller))
        assertEquals(args, CguFragmentArgs.fromNavController(controller))
        // Navigating puts the destination's defaults into the entry's arguments, which the fragment reads.
        assertEquals(args, CguFragmentArgs.fromBundle(controller.currentBackStackEntry!!.arguments))
        // Bundle round trip without any controller.
        assertEquals(args, CguFragmentArgs.fromBundle(args.toBundle()))
    }

    @Test
    fun loginArgsKeepTheParcelableConfigAndTheNullableLogoUri() {
        val config = LoginConfig("https://auth.example/", "https://auth.example/refresh", "login", 60, "School")
        // A Parcelable config together with a null logoUri checks that both kinds of value come
        // back equal.
        val args = LoginFragmentArgs(loginConfig = config, logo = 7, logoUri = null, hasLogoBackground = false)
        val controller = controllerAt(args)

        assertEquals(args, LoginFragmentArgs.fromNavController(controller))
        assertEquals(args, LoginFragmentArgs.fromBundle(controller.currentBackStackEntry!!.arguments))
    }

    @Test
    fun aDestinationWithoutTheArgsIsNotAnInstance() {
        // No arguments on the destination, so neither class recognises it.
        val controller = controllerAt(null)

        assertFalse(CguFragmentArgs.isInstanceOf(controller))
        assertTrue(LoginFragmentArgs.isNotInstanceOf(controller))
        // A bundle built from cguRef 0 and cguVersionRef 12 is refused by fromBundle with
        // IllegalArgumentException, and the test pins that behaviour.
        assertThrows(IllegalArgumentException::class.java) { CguFragmentArgs.fromBundle(CguFragmentArgs(0, 12).toBundle()) }
    }
}
