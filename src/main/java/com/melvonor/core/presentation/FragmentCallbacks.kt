/*
 * Four fragment events are recorded: creation, resume, pause and stop. Each is sent as the
 * fragment's fully qualified class name to the matching recorder call. The recording is subscribed
 * on the RxJava io scheduler, so it runs off the main thread and the callback returns at once.
 */
package com.melvonor.core.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melvonor.core.eventrecorder.EventRecorderProvider
import io.reactivex.schedulers.Schedulers

/**
 * Records the lifecycle of every fragment as ActivityCallbacks does for activities.
 */
class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        // Runs for fragments restored from saved state too, since savedInstanceState is not
        // checked.
        EventRecorderProvider.uiEventRecorder.recordUiEventLaunching(f.javaClass.name).subscribeOn(Schedulers.io()).subscribe()
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        EventRecorderProvider.uiEventRecorder.recordUiEventResuming(f.javaClass.name).subscribeOn(Schedulers.io()).subscribe()
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        EventRecorderProvider.uiEventRecorder.recordUiEventPausing(f.javaClass.name).subscribeOn(Schedulers.io()).subscribe()
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        EventRecorderProvider.uiEventRecorder.recordUiEventStopping(f.javaClass.name).subscribeOn(Schedulers.io()).subscribe()
    }
}
