package com.melvonor.settings

import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.core.utils.TrackUtils
import com.melvonor.core.worker.BaseWorkerManager

/**
 * The app's application as IppApplication makes it (theme, statistics through the activity callbacks, production
 * track) while IppApplication waits for the modules its worker manager imports; no Firebase, no workers here.
 */
class TestApplication : BaseApplication() {
    override val enablePhrase = false
    override val phrase = "production"
    override val phraseDistribution = ""
    override val themeId = com.melvonor.melvonor.R.style.AppTheme
    override val myMelvoNorSlug = "ipp"

    private val trackUtils by lazy { TrackUtils(this, "production") }

    override fun getTrackStatus() = trackUtils

    override fun getWorkerManager(): BaseWorkerManager = error("no background work in these tests")

    override fun initStatHelperConfig() = object : StatHelperConfig {
        override val privateCountlyAppId = "private-app"
        override val publicCountlyAppId = myMelvoNorSlug
        override val loggingEnabled = false
    }

    override fun migrationToV2() = Unit

    override fun initFirebase(enableFirebase: Boolean) = Unit
}
