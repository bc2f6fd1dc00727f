/*
 * Builds arguments for a two-tab Jobteaser screen with offers and events, for private destinations
 * only. Public ones go to NOOP. Each prepared destination gets two remote configs that share one
 * career base url computed at construction and differ only in path. Both take max-stale from the
 * destination's own id and carry login and access token headers. The tab list, login config,
 * display-event flag and the action id to the web view are attached as well.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.exception.NOOP
import com.melvonor.jobteaser.presentation.JobteaserConfigInterface
import com.melvonor.jobteaser.presentation.models.JobteaserType
import com.melvonor.jobteaser.utils.navargs.JobteaserFragmentArgs
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl

class JobteaserConfigProvider(context: Context) : ConfigProviderAbstractImpl(context),
    JobteaserConfigInterface {
    companion object {
        private val TAG = JobteaserConfigProvider::class.java.simpleName
        const val JOBTEASER_API_OFFERS_PATH = "offers"
        const val JOBTEASER_API_EVENTS_PATH = "events"
    }

    /**
     * Computed once at construction as the Melvonor API URL with "career/" appended. Both remote
     * configs share it and differ only in path.
     */
    private val getJobteaserUrl = this.getMelvonorApiUrl(baseContext) + "career/"

    /**
     * The tabs are returned in a fixed order, offers then events. The same list is passed as
     * arrayType when a destination is prepared.
     */
    override fun tabsJobteaser(): List<JobteaserType> = listOf(
        JobteaserType.OFFERS, JobteaserType.EVENTS
    )

    override fun preparePublicDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination = NOOP("The [Jobteaser] feature is not used in the public section")

    override fun preparePrivateDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination {
        // Unlike the lazily cached config in the grades provider, both configs and their headers
        // are rebuilt on every call, so a changed login or token is picked up each time. The last
        // argument, the web view action id, is passed by position after the named ones.
        JobteaserFragmentArgs(
            loginConfig = LoginConfigProvider(this).loginConfig,
            arrayType = tabsJobteaser(),
            offersRemoteConfigObject = RemoteConfigObject(
                getJobteaserUrl,
                JOBTEASER_API_OFFERS_PATH,
                maxStale = this.findMaxStaleFromId(destination.id),
                headers = mapOf(
                    "X-Melvonor-Id" to LoginLocalServiceImpl(this.applicationContext).getLogin(),
                    "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
                )
            ),
            eventRemoteConfigObject = RemoteConfigObject(
                getJobteaserUrl,
                JOBTEASER_API_EVENTS_PATH,
                maxStale = this.findMaxStaleFromId(destination.id),
                headers = mapOf(
                    "X-Melvonor-Id" to LoginLocalServiceImpl(this.applicationContext).getLogin(),
                    "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
                )
            ),
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean
                ?: true,
            R.id.action_jobteaserFragment_to_webViewFragment
        ).addToDestination(destination)
        return destination
    }
}
