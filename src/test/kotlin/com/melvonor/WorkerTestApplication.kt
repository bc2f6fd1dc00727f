package com.melvonor

import androidx.work.Configuration
import com.melvonor.core.R
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.core.utils.TrackUtils
import com.melvonor.core.worker.BaseWorkerManager

/**
 * The BaseApplication part that the module workers read (its worker manager's terms check) and WorkManager's
 * on-demand configuration, as IppApplication gives them; IppApplication is not in the build yet. It starts no
 * Firebase, which needs the Gradle plugin's build id.
 */
class WorkerTestApplication : BaseApplication(), Configuration.Provider {
    override val enablePhrase = false
    override val phrase = ""
    override val phraseDistribution = ""
    override val themeId = R.style.AppTheme
    override val myMelvoNorSlug = "ipp"
    // Robolectric leaves applicationInfo.processName unset: named here, WorkManager runs work in this process.
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().setDefaultProcessName(packageName).build()
    private val workerManager by lazy { object : BaseWorkerManager(this@WorkerTestApplication) { override fun initNotificationChannels() = Unit } }

    private val trackUtils by lazy { TrackUtils(this, "production") }

    override fun getTrackStatus() = trackUtils
    override fun getWorkerManager(): BaseWorkerManager = workerManager
    override fun initStatHelperConfig() = object : StatHelperConfig {
        override val privateCountlyAppId = "ipp"
        override val publicCountlyAppId = "ipp"
        override val loggingEnabled = false
    }
    override fun migrationToV2() = Unit
    override fun initFirebase(enableFirebase: Boolean) = Unit
}
