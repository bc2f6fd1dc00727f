package com.melvonor.login

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import androidx.work.Configuration
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.core.utils.TrackUtils
import com.melvonor.core.worker.BaseWorkerManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for IppApplication until it compiles (it waits for the module workers): the same BaseApplication
 * set-up and token migration, with a worker manager that has only the base checks.
 */
class TestApplication : BaseApplication(), Configuration.Provider {
    override val enablePhrase = false
    override val phrase = "production"
    override val phraseDistribution = ""
    override val themeId = com.melvonor.melvonor.R.style.AppTheme
    override val myMelvoNorSlug = "ipp"
    override val workManagerConfiguration get() = Configuration.Builder().build()
    private val workerManager by lazy { object : BaseWorkerManager(this@TestApplication) { override fun initNotificationChannels() {} } }

    override fun getTrackStatus() = TrackUtils(this, "production")
    override fun getWorkerManager(): BaseWorkerManager = workerManager
    override fun initStatHelperConfig() = object : StatHelperConfig {
        override val privateCountlyAppId = "x"
        override val publicCountlyAppId = "ipp"
        override val loggingEnabled = false
    }
    override fun migrationToV2() = TokenMigrationUtility().migrate(this)

    override fun onCreate() {
        // Under Robolectric a bound service gives no binder unless one is registered: Firebase's session service is
        // bound here as the system binds it.
        val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
        val sessions = ComponentName(this, service)
        shadowOf(this).setComponentNameAndServiceForBindService(sessions, Robolectric.setupService(service).onBind(Intent().setComponent(sessions)))
        super.onCreate()
    }
}
