/*
 * Attaches the Crous screen's arguments to its destination in the private section only; the public
 * method delegates to NOOP with an explanatory message.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.exception.NOOP
import com.melvonor.crous.tools.navargs.CrousFragmentArgs
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl

class CrousConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination =
        NOOP("The [Crous] feature is not used in the public section")

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // The headers carry the login and access token read from local storage at this call, so
        // each preparation uses the credentials stored at that moment. maxStale follows the
        // destination id and is 900000 ms unless the destination is login or transport. The
        // display-event flag is the destination's own default for that argument when it is a
        // Boolean, otherwise true.
        CrousFragmentArgs(
            RemoteConfigObject(
                url = getMelvonorApiUrl(baseContext),
                path = CROUS_PATH,
                maxStale = findMaxStaleFromId(destination.id),
                headers = mapOf(
                    "X-Melvonor-Id" to LoginLocalServiceImpl(applicationContext).getLogin(),
                    "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
                )
            ),
            LoginConfigProvider(this).loginConfig,
            destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true
        ).addToDestination(destination)
        return destination
    }

    companion object {
        const val CROUS_PATH = "crous"
    }
}
