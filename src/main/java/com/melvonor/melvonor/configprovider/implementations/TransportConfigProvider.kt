/*
 * Builds TransportFragmentArgs for the transport screen, with one RemoteConfigObject on the
 * transports path of the Melvonor API URL and a max-stale value from the destination id. The
 * public variant sends no query data and names its single entry after the app name string. The
 * private variant sends the stored login and access token and uses the school name from
 * MultiSchoolHelper. Both pass the one-element list "@default" beside the name list and return the
 * destination they were given.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.melvonor.presentation.MultiSchoolHelper
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.transport.utils.navargs.TransportFragmentArgs

class TransportConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    override fun preparePublicDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination {
        // The display-event flag is true unless the destination argument with that key has a
        // Boolean default, which is then used as is.
        TransportFragmentArgs(
            RemoteConfigObject(
                getMelvonorApiUrl(getBaseContext()),
                TRANSPORTS_PATH,
                findMaxStaleFromId(destination.id),
                emptyMap()
            ),
            LoginConfigProvider(this).loginConfig,
            listOf(getString(R.string.app_name)),
            listOf("@default"),
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true
        ).addToDestination(destination)
        return destination
    }

    override fun preparePrivateDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination {
        val queryData = mapOf(
            "X-Melvonor-Id" to LoginLocalServiceImpl(getApplicationContext()).getLogin(),
            "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
        )
        // Same shape as the public args; only the query data and the source of the single name
        // differ.
        TransportFragmentArgs(
            RemoteConfigObject(
                getMelvonorApiUrl(getBaseContext()),
                TRANSPORTS_PATH,
                findMaxStaleFromId(destination.id),
                queryData
            ),
            LoginConfigProvider(this).loginConfig,
            listOf(MultiSchoolHelper(getBaseContext()).schoolName),
            listOf("@default"),
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true
        ).addToDestination(destination)
        return destination
    }

    companion object {
        private const val TAG = "TransportConfigProvider"
        const val TRANSPORTS_PATH = "transports/v2"
    }
}
