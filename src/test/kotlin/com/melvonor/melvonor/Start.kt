/*
 * Launches the activity that the manifest names as launcher, prints its visible text and saves a
 * PNG of its window. After that, system properties can log a user in and capture more screens.
 * Native graphics mode makes the drawing produce real pixels. Each screen goes through show, which
 * prints and draws it.
 */
package com.melvonor.melvonor

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README, "Start"): the stand-in server, then the app's launcher activity as the
 * system starts it (the manifest's application and launcher), its visible text and a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class Start : WithStandInServer() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher class is resolved from the intent by reflection instead of being named in
        // code. The cast to FragmentActivity throws if the launcher is not one.
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()

        show(activity, launcher.simpleName, "start-screen")
        // -Dstart.login=user:password:school (the school's row in the chooser) logs in through the login screen;
        // -Dstart.open=destination,... then opens those destinations of the private area (ids of nav_graph_private).
        val login = System.getProperty("start.login") ?: return
        // Destructuring needs at least three ":"-separated parts and takes the first three. school
        // must parse as an Int.
        val (user, password, school) = login.split(":")
        val private = logIn(user, password, school.toInt(), activity)
        show(private, "PrivateActivity", "start-private")
        // Blank names are filtered out, so a missing or empty start.open opens nothing.
        System.getProperty("start.open").orEmpty().split(",").filter { it.isNotBlank() }.forEach { name ->
            navHost(private).navController.navigate(app.resources.getIdentifier(name, "id", app.packageName))
            // A fixed wait of 40 idles, each followed by 50 ms of sleep, so about 2 s per
            // destination before the capture.
            repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            show(private, name, "start-$name")
        }
    }

    private fun show(activity: Activity, name: String, file: String) {
        val root = activity.window.decorView
        println("Screen of $name:")
        visibleText(root).forEach { println("  $it") }
        val shot = File(System.getProperty("start.screenshot", "target/$file.png")).let { if (file == "start-screen") it else File(it.parentFile, "$file.png") }.absoluteFile
        // Draws the decor view into a bitmap of its laid-out size.
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            .compress(Bitmap.CompressFormat.PNG, 100, shot.outputStream())
        println("Screenshot: $shot")
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A depth-first walk that skips hidden views and their subtrees. It collects one string per
     * TextView, using the hint when the text is blank, so empty input fields still show their
     * hint.
     */
    private fun visibleText(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        view is TextView -> listOfNotNull((view.text?.takeIf { it.isNotBlank() } ?: view.hint)?.toString())
        else -> emptyList()
    }
}
