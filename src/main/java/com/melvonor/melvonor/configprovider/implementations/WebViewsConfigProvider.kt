/*
 * Attaches the arguments for the list of web links. Both sections share one builder and differ
 * only in the headers they pass to it.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.webview.tools.navargs.WebViewsFragmentArgs

/**
 * The list of web links: public without headers, private with the user's.
 */
class WebViewsConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // An empty header map means the public request carries no user credentials.
        addArgs(destination, emptyMap())
        return destination
    }

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // The private headers hold the login and access token read from local storage at this
        // call.
        addArgs(
            destination, mapOf(
                "X-Melvonor-Id" to LoginLocalServiceImpl(applicationContext).getLogin(),
                "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
            )
        )
        return destination
    }

    private fun addArgs(destination: NavDestination, headers: Map<String, String>) {
        // Positional arguments, in order: the remote config for the webviews path with staleness
        // chosen by destination id; the login config; the destination's Boolean display-flag
        // default, otherwise true; and the web view fragment id.
        WebViewsFragmentArgs(
            RemoteConfigObject(getMelvonorApiUrl(baseContext), WEBVIEWS_PATH, findMaxStaleFromId(destination.id), headers),
            LoginConfigProvider(this).loginConfig,
            destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true,
            R.id.webViewFragment
        ).addToDestination(destination)
    }

    companion object {
        const val WEBVIEWS_PATH = "webviews"
    }
}
