package com.melvonor.settings

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.melvonor.core.utils.navargs.SafeArgs
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * An activity holding one of the app's graphs in core's nav_host_fragment, as the app's activities do, started at
 * [start]; on each destination change the arguments of [prepare] are added, as the Router has the config providers do.
 */
fun hostGraph(graphId: Int, start: Int, prepare: Map<Int, SafeArgs>): Pair<AppCompatActivity, NavController> {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.setContentView(FrameLayout(activity).apply { id = com.melvonor.core.R.id.nav_host_fragment })
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(com.melvonor.core.R.id.nav_host_fragment, host).commitNow()
    val nav = host.navController
    nav.addOnDestinationChangedListener { _, destination, _ -> prepare[destination.id]?.addToDestination(destination) }
    nav.graph = nav.navInflater.inflate(graphId).apply { setStartDestination(start) }
    ShadowLooper.idleMainLooper()
    return activity to nav
}

/** Runs the main looper until [done] holds (background work such as Room queries and HTTP calls posts back to it). */
fun waitUntil(done: () -> Boolean) {
    repeat(250) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not reached")
}

/** Runs the main looper, without moving its clock, until [done] holds (for about 10 s). */
fun idleUntil(done: () -> Boolean) {
    repeat(400) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(25)
    }
    assertTrue("condition not reached", done())
}
