package com.melvonor.melvonor

import android.app.Activity
import android.content.DialogInterface
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.melvonor.core.cgu.presentation.CguFragment
import com.melvonor.melvonor.presentation.PrivateActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melvonor.core.data.BackendHost
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StandInServer
import java.io.File
import java.nio.file.Path

/**
 * The start command (README, "Start"): the stand-in server, then the app's launcher activity as the
 * system starts it (the manifest's application and launcher), its visible text and a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()

        show(activity, launcher.simpleName, "start-screen")
        // -Dstart.login=user:password:school (the school's row in the chooser) logs in through the login screen;
        // -Dstart.open=destination,... then opens those destinations of the private area (ids of nav_graph_private).
        val login = System.getProperty("start.login") ?: return
        val (user, password, school) = login.split(":")
        val private = logIn(activity, user, password, school.toInt())
        show(private, "PrivateActivity", "start-private")
        System.getProperty("start.open").orEmpty().split(",").filter { it.isNotBlank() }.forEach { name ->
            nav(private).navigate(app.resources.getIdentifier(name, "id", app.packageName))
            repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            show(private, name, "start-$name")
        }
    }

    private fun show(activity: Activity, name: String, file: String) {
        val root = activity.window.decorView
        println("Screen of $name:")
        visibleText(root).forEach { println("  $it") }
        val shot = File(System.getProperty("start.screenshot", "target/$file.png")).let { if (file == "start-screen") it else File(it.parentFile, "$file.png") }.absoluteFile
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            .compress(Bitmap.CompressFormat.PNG, 100, shot.outputStream())
        println("Screenshot: $shot")
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun nav(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as NavHostFragment).navController

    private fun idleUntil(done: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(25) }
        error("the login did not end")
    }

    /** As a user does on the login screen: the school, its terms accepted, the account; then the private activity it starts. */
    private fun logIn(public: FragmentActivity, user: String, password: String, school: Int): FragmentActivity {
        val host = public.supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as NavHostFragment
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        view.findViewById<Spinner>(com.melvonor.login.R.id.schools_spinner).setSelection(school)
        idleUntil { nav(public).currentDestination?.id == R.id.cguFragment }
        ((host.childFragmentManager.fragments.last() as CguFragment).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { nav(public).currentDestination?.id == R.id.loginFragment }
        view.findViewById<TextView>(com.melvonor.login.R.id.usernameInput).text = user
        view.findViewById<TextView>(com.melvonor.login.R.id.passwordInput).text = password
        view.findViewById<View>(com.melvonor.login.R.id.loginButton).performClick()
        idleUntil { public.isFinishing }
        val started = generateSequence { shadowOf(public).nextStartedActivity }.first { it.component?.className == PrivateActivity::class.java.name }
        return Robolectric.buildActivity(PrivateActivity::class.java, started).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun visibleText(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        view is TextView -> listOfNotNull((view.text?.takeIf { it.isNotBlank() } ?: view.hint)?.toString())
        else -> emptyList()
    }

    companion object {
        private lateinit var server: StandInServer

        /** Before Robolectric creates the application: what its start computes (the workers' hosts) is the stand-in's. */
        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer.start(0, Path.of(System.getProperty("stubs.data")))
            System.setProperty(BackendHost.PROPERTY, server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(BackendHost.PROPERTY)
        }
    }
}
