package com.melvonor.melvonor

import androidx.work.Configuration
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.core.utils.LoginUtils
import com.melvonor.core.utils.TrackUtils
import com.melvonor.core.worker.BaseWorkerManager
import com.melvonor.login.TokenMigrationUtility
import com.melvonor.melvonor.presentation.MultiSchoolHelper
import com.melvonor.melvonor.worker.IppWorkerManager

/**
 * The app: production track, the remote translations of its distribution, the app theme, and the
 * background work scheduled at each start (WorkManager starts on demand with this configuration).
 */
open class IppApplication : BaseApplication(), Configuration.Provider {

    override val enablePhrase = true
    override val phrase = "production"
    override val phraseDistribution = "melvonor-campus"
    override val themeId = R.style.AppTheme
    override val myMelvoNorSlug = "ipp"

    /**
     * The worker manager's channels, kept when the others are cleaned.
     */
    override val filterNotificationChannel: Collection<String> =
        listOf("com.melvonor.grades", "com.melvonor.messaging", "com.melvonor.moodle", "com.melvonor.planning")

    private val trackUtils by lazy { TrackUtils(this, BUILD_TYPE) }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun getTrackStatus(): TrackUtils = trackUtils

    /**
     * A new one each time: its workers are those of the user logged in now (a login and a logout schedule them).
     */
    override fun getWorkerManager(): BaseWorkerManager = IppWorkerManager(this)

    override fun initStatHelperConfig(): StatHelperConfig = object : StatHelperConfig {
        override val privateCountlyAppId get() = MultiSchoolHelper(this@IppApplication).countlyId
        override val publicCountlyAppId = myMelvoNorSlug
        override val loggingEnabled = false
    }

    override fun migrationToV2() {
        TokenMigrationUtility().migrate(this)
    }

    override fun onCreate() {
        super.onCreate()
        getWorkerManager().cleanNotificationChannels()
        getWorkerManager().startAllWorker(LoginUtils.isLogged(this))
    }

    companion object {
        const val BUILD_TYPE = "production"
    }
}
