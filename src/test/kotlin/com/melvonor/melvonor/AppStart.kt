package com.melvonor.melvonor

import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.cgu.presentation.CguFragment
import com.melvonor.melvonor.presentation.PrivateActivity
import com.melvonor.melvonor.presentation.PublicActivity
import com.melvonor.settings.idleUntil
import com.melvonor.settings.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/* The app's start as a user goes through it, for the job tests: the launcher, the login, the bottom navigation and the services. */

/** The launcher as the system starts it (the manifest's application and launcher activity). */
fun launchApp(): PublicActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(PublicActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }
}

/** The private activity [from] started (the login, or the launcher of a user already logged in). */
fun privateActivityStartedBy(from: FragmentActivity): PrivateActivity {
    val started = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == PrivateActivity::class.java.name }
    return Robolectric.buildActivity(PrivateActivity::class.java, started).setup().get().also { ShadowLooper.idleMainLooper() }
}

/** A new start of a user already logged in: the launcher opens the private area. */
fun launchLoggedIn(): PrivateActivity = privateActivityStartedBy(launchApp())

/** On the launcher's login screen: the school's row in the chooser (its terms accepted), the account; then the private area. */
fun logIn(user: String, password: String, school: Int, public: FragmentActivity = launchApp()): PrivateActivity {
    val nav = navHost(public).navController
    val view = shownFragment(public).requireView()
    view.findViewById<Spinner>(com.melvonor.login.R.id.schools_spinner).setSelection(school)
    idleUntil { nav.currentDestination?.id == R.id.cguFragment }
    ((navHost(public).childFragmentManager.fragments.last() as CguFragment).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idleUntil { nav.currentDestination?.id == R.id.loginFragment }
    view.findViewById<TextView>(com.melvonor.login.R.id.usernameInput).text = user
    view.findViewById<TextView>(com.melvonor.login.R.id.passwordInput).text = password
    view.findViewById<View>(com.melvonor.login.R.id.loginButton).performClick()
    idleUntil { public.isFinishing }
    return privateActivityStartedBy(public)
}

fun navHost(activity: FragmentActivity) =
    activity.supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as NavHostFragment

/** The screen shown in the activity's navigation host. */
fun shownFragment(activity: FragmentActivity): Fragment = navHost(activity).childFragmentManager.primaryNavigationFragment!!

/** A tap on the bottom navigation's item [id]. */
fun tapBottomNavigation(activity: FragmentActivity, id: Int) {
    activity.findViewById<View>(id).performClick()
    ShadowLooper.idleMainLooper()
}

/** A tap on the services screen's tile titled [title], from the bottom navigation. */
fun openService(activity: FragmentActivity, title: Int) {
    tapBottomNavigation(activity, R.id.myServicesFragment)
    val grid = { activity.findViewById<RecyclerView>(com.melvonor.otherservices.R.id.other_services_recyclerview) }
    waitUntil { (grid()?.adapter?.itemCount ?: 0) > 0 }
    val label = activity.getString(title)
    val tile = (0 until grid().adapter!!.itemCount).firstNotNullOf { position ->
        grid().scrollToPosition(position)
        waitUntil { grid().findViewHolderForAdapterPosition(position) != null }
        grid().findViewHolderForAdapterPosition(position)!!.itemView
            ?.takeIf { it.findViewById<TextView>(com.melvonor.otherservices.R.id.other_services_item_title).text == label }
    }
    tile.performClick()
    ShadowLooper.idleMainLooper()
}
