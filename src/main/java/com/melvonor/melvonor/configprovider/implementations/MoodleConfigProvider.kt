package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.melvonor.presentation.MultiSchoolHelper
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.exception.NOOP
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.worker.WorkerConfig
import com.melvonor.moodle.R
import com.melvonor.moodle.utils.navargs.MoodleFragmentArgs

class MoodleConfigProvider(context: Context) : ConfigProviderAbstractImpl(context), WorkerConfig {

    /**
     * Built from a fresh LoginConfigProvider so Moodle uses the same login settings as the login
     * feature.
     */
    override val loginConfig by lazy {
        LoginConfigProvider(this).loginConfig
    }

    /**
     * The lazy headers hold the login and token from first access. Later preparations on this
     * instance reuse them.
     */
    override val remoteConfig by lazy {
        RemoteConfigObject(
            url = baseContext.getMelvonorApiUrl(),
            path = MOODLE_PATH,
            maxStale = findMaxStaleFromId(R.id.moodleFeature),
            headers = mapOf(
                "X-Melvonor-Id" to LoginLocalServiceImpl(applicationContext).getLogin(),
                "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
            )
        )
    }

    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        NOOP("The [Moodle] feature is not used in the public section")
    }

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // Defaults to true when the destination has no boolean default for this argument
        val isAbleToSendEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]
            ?.defaultValue as? Boolean ?: true

        // A missing default is treated as true, so events may be sent unless the destination
        // defines false.
        MoodleFragmentArgs(
            isAbleToSendDisplayEvent = isAbleToSendEventStatus,
            remoteConfig = remoteConfig,
            loginConfig = loginConfig,
            campusId = MultiSchoolHelper(this).campus,
        ).addToDestination(destination)
        return destination
    }

    companion object {
        private const val TAG: String = "MoodleConfigProvider"
        const val MOODLE_PATH: String = "moodle"
    }
}
