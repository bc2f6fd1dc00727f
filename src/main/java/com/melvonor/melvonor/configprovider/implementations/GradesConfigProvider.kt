/*
 * Supplies the arguments the grades screen needs when a private navigation destination is
 * prepared, and rejects public destinations through NOOP. The remote config is built lazily on
 * first access from the API url, the grades path, a max-stale value and login and access token
 * headers. That one object is then reused for the provider's lifetime, so header values read at
 * first access are kept. A private destination gets this config, the shared login config, a
 * display-event flag and the required layout id attached to it.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.exception.NOOP
import com.melvonor.grades.utils.navargs.GradesFragmentArgs
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.worker.WorkerConfig

class GradesConfigProvider(
    context: Context,
    private val appLayoutId: Int? = null
) : ConfigProviderAbstractImpl(context), WorkerConfig {
    companion object {
        private val TAG = GradesConfigProvider::class.java.simpleName
        const val GRADES_PATH = "grades"
    }

    /**
     * Max-stale is looked up from R.id.gradesFragment, not from the destination being prepared, so
     * every destination this provider prepares gets the same cache limit.
     */
    override val remoteConfig: RemoteConfigObject by lazy {
        RemoteConfigObject(
            this.getMelvonorApiUrl(baseContext),
            GRADES_PATH,
            maxStale = this.findMaxStaleFromId(R.id.gradesFragment),
            headers = mapOf(
                "X-Melvonor-Id" to LoginLocalServiceImpl(this.applicationContext).getLogin(),
                "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
            )
        )
    }

    override val loginConfig: LoginConfig by lazy {
        LoginConfigProvider(this).loginConfig
    }

    override fun preparePublicDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination =
        NOOP("The [Grades] feature is not used in the public section")

    override fun preparePrivateDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination {
        // appLayoutId defaults to null in the constructor, so a provider built without it throws
        // IllegalArgumentException here before any arguments are attached.
        requireNotNull(this.appLayoutId) { "The appLayoutId must be set to navigate to GradesFragment" }
        // The flag comes from the default value declared for that argument on the destination. If
        // the argument is missing, has no default or is not a Boolean, it falls back to true.
        GradesFragmentArgs(
            remoteConfigObject = this.remoteConfig,
            loginConfig = this.loginConfig,
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean
                ?: true,
            appLayoutId = appLayoutId
        ).addToDestination(destination)
        return destination
    }
}
