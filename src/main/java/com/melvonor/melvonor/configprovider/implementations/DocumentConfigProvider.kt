/*
 * Attaches the document screen's arguments in the private section, passing through the layout id
 * given at construction; the public method delegates to NOOP.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.exception.NOOP
import com.melvonor.document.utils.navargs.DocumentFragmentArgs
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl

/**
 * appLayoutId is copied unchanged into the arguments of every destination this provider prepares.
 */
class DocumentConfigProvider(context: Context, private val appLayoutId: Int) : ConfigProviderAbstractImpl(context) {

    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination =
        NOOP("The [Document] feature is not used in the public section")

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // The remote config targets the documents path of the API base. Its staleness depends on
        // the destination id, and its headers hold the login and access token read from local
        // storage at this call. The display flag is the destination's Boolean default, otherwise
        // true.
        DocumentFragmentArgs(
            remoteConfigObject = RemoteConfigObject(
                url = getMelvonorApiUrl(baseContext),
                path = DOCUMENT_PATH,
                maxStale = findMaxStaleFromId(destination.id),
                headers = mapOf(
                    "X-Melvonor-Id" to LoginLocalServiceImpl(applicationContext).getLogin(),
                    "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
                )
            ),
            loginConfig = LoginConfigProvider(this).loginConfig,
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true,
            appLayoutId = appLayoutId
        ).addToDestination(destination)
        return destination
    }

    companion object {
        const val DOCUMENT_PATH = "documents"
    }
}
