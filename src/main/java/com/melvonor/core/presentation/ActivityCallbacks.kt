/*
 * Receives lifecycle callbacks for the application's activities. On create, resume, pause and stop
 * it records a UI event with the activity class name, subscribed on the IO scheduler. Each
 * callback that uses StatHelper builds a new instance from the same config, so fields set on the
 * instance in onCreate are not seen in onStart or onStop. Creating an AppCompatActivity also hooks
 * its fragments and can recreate it after a track change.
 */
package com.melvonor.core.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.melvonor.core.eventrecorder.EventRecorderProvider
import com.melvonor.core.statistics.StatHelper
import com.melvonor.core.statistics.StatHelperConfig

import io.reactivex.schedulers.Schedulers

class ActivityCallbacks(private val statHelperConfig: StatHelperConfig) : Application.ActivityLifecycleCallbacks {

    /**
     * Only AppCompatActivity instances get fragment callbacks, the launch event, StatHelper setup
     * and the track check. The application must extend BaseApplication, or the cast below throws.
     * The recreate callback is installed before isTrackChange is checked, and TrackUtils.run is
     * called only when a change is reported.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.let {
            // true also reports child fragments nested inside other fragments.
            it.supportFragmentManager
                .registerFragmentLifecycleCallbacks(FragmentCallbacks(), true)
            EventRecorderProvider.uiEventRecorder
                .recordUiEventLaunching(it.javaClass.name)
                .subscribeOn(Schedulers.io())
                .subscribe()
            StatHelper(statHelperConfig).apply {
                // init gets the application context before onCreate gets the activity.
                init(it.applicationContext)
                onCreate(it)
            }
            (activity.applicationContext as BaseApplication)
                .getTrackStatus()
                .apply { callback = { activity.recreate() } }
                .run { if (isTrackChange()) this else null }
                ?.run()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        StatHelper(statHelperConfig).onStart(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        EventRecorderProvider.uiEventRecorder
            .recordUiEventResuming(activity.javaClass.name)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun onActivityPaused(activity: Activity) {
        EventRecorderProvider.uiEventRecorder
            .recordUiEventPausing(activity.javaClass.name)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun onActivityStopped(activity: Activity) {
        EventRecorderProvider.uiEventRecorder
            .recordUiEventStopping(activity.javaClass.name)
            .subscribeOn(Schedulers.io())
            .subscribe()
        StatHelper(statHelperConfig).onStop()
    }

    /**
     * Nothing is recorded when state is saved or when the activity is destroyed.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
