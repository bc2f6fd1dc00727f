package com.melvonor.melvonor

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The manifest's IppApplication as Robolectric starts it (Robolectric takes "Test" + the application's name from the
 * test classes): the host's part only. A bound service gives no binder under Robolectric unless one is registered, so
 * Firebase's session service is bound as the system binds it; Robolectric leaves the process name unset, so
 * WorkManager is told this process is the app's, and keeps WorkManager from one test to the next, so each start
 * gets its own as a process does.
 */
class TestIppApplication : IppApplication() {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setDefaultProcessName(packageName).build()

    override fun onCreate() {
        val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
        val sessions = ComponentName(this, service)
        shadowOf(this).setComponentNameAndServiceForBindService(sessions, Robolectric.setupService(service).onBind(Intent().setComponent(sessions)))
        // A process starts without WorkManager, but Robolectric keeps the previous test's in its statics.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        super.onCreate()
    }
}
