/*
 * Supplies the planning feature's private-section navigation arguments, along with the remote and
 * login settings that WorkerConfig requires. remoteConfig and loginConfig are lazy, so their URL,
 * cache age and login headers are captured on first use and then reused. preparePrivateDestination
 * passes them, together with the campus image, the visiomove settings and two flags, to
 * PlanningFragmentArgs. The public section has no planning screen.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle

import androidx.navigation.NavDestination

import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.melvonor.presentation.MultiSchoolHelper
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.exception.NOOP
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.worker.WorkerConfig
import com.melvonor.planning.utils.navargs.PlanningFragmentArgs

class PlanningConfigProvider(context: Context) :
    ConfigProviderAbstractImpl(context),
    WorkerConfig {

    companion object {
        const val MAX_DAYS_NOTIFICATION = 30
        const val PLANNING_DASHBOARD_DAY_COUNT = 2
        const val PLANNING_PATH = "planning"
        private const val TAG = "PlanningConfigProvider"
    }

    private val multiSchoolHelper = MultiSchoolHelper(this)

    /**
     * The headers carry the stored login and access token as read on first access, so a later
     * token change is not reflected by this instance. Max stale is looked up for the fixed
     * planningFeature id, not for the incoming destination.
     */
    override val remoteConfig: RemoteConfigObject by lazy {
        RemoteConfigObject(
            url = getMelvonorApiUrl(baseContext),
            path = PLANNING_PATH,
            maxStale = findMaxStaleFromId(R.id.planningFeature),
            headers = mapOf(
                "X-Melvonor-Id" to LoginLocalServiceImpl(applicationContext).getLogin(),
                "X-Melvonor-Token" to LoginLocalServiceImpl(this@PlanningConfigProvider).getAccessToken(),
            ),
        )
    }

    /**
     * Delegates to a LoginConfigProvider built on this provider and keeps its result.
     */
    override val loginConfig: LoginConfig by lazy {
        val loginConfigProvider = LoginConfigProvider(this)
        loginConfigProvider.loginConfig
    }

    /**
     * The body compiles only if NOOP has type Nothing, so this method never returns a destination.
     */
    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // Planning is not used in the public section
        NOOP("The [Planning] feature is not used in the public section")
    }

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        val isAbleToSendDisplayEventStatus =
            destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true

        // A null bundle and a missing key both give false, since Bundle.getBoolean defaults to
        // false.
        val noCache = arguments?.getBoolean("NO_CACHE") ?: false

        PlanningFragmentArgs(
            remoteConfigObject = remoteConfig,
            loginConfig = loginConfig,
            image = MultiSchoolHelper(this).getCampus(),
            isAbleToSendDisplayEventStatus = isAbleToSendDisplayEventStatus,
            noCache = noCache,
            visioglobeConfig = multiSchoolHelper.getVisiomove(),
        ).addToDestination(destination)
        return destination
    }
}
