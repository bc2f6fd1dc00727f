package com.melvonor.planning

import androidx.work.Configuration
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.core.utils.TrackUtils
import com.melvonor.core.worker.BaseWorkerManager

/** Test stand-in for the app's Application (IppApplication waits for other modules): the worker reads its worker manager. */
class PlanningTestApplication : BaseApplication(), Configuration.Provider {
    override val enablePhrase = false
    override val phrase = ""
    override val phraseDistribution = ""
    override val themeId = com.melvonor.melvonor.R.style.AppTheme
    override val myMelvoNorSlug = ""
    private val track by lazy { TrackUtils(this, "production") }
    override fun getTrackStatus() = track
    override fun getWorkerManager(): BaseWorkerManager = object : BaseWorkerManager(this@PlanningTestApplication) {
        override fun initNotificationChannels() {}
    }
    override fun initStatHelperConfig() = object : StatHelperConfig {
        override val publicCountlyAppId = "stand-in"
        override val privateCountlyAppId = "stand-in"
        override val loggingEnabled = false
    }
    override fun migrationToV2() {}
    // Crashlytics fails without the build id of its Gradle plugin.
    override fun initFirebase(enableFirebase: Boolean) {}
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()
}
