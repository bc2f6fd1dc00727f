/*
 * Prepares the knowledgebase screen for both public and private destinations, and each path builds
 * the same set of arguments. Stored profile ids are read and joined with commas into a header. One
 * remote config targets the knowledgebase path on the API url, and a second targets the profiles
 * path on that url with "v3" removed. Both use max-stale from the destination id. The private path
 * adds login and id token headers to the content request and an id token header to the profiles
 * request. The public path sends only the profile ids and no profile headers. Both paths also pass
 * the detail fragment id, two web view action ids, profiles enabled and a no-cache flag from the
 * navigation arguments.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.NavDestination
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.appschov2.ipp.R
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentArgs
import com.melvonor.knowledgebase.utils.sharedpreferences.KnowledgebaseSharedPreferencesUtils
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl

class KnowledgebaseConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {
    companion object {
        private val TAG = KnowledgebaseConfigProvider::class.java.simpleName
        const val KNOWLEDGEBASE_PATH = "knowledgebase"
        const val PROFILES_PATH = "profiles"
    }

    /**
     * Public variant: no login or token headers are sent, so content is requested with only the
     * profile ids.
     */
    override fun preparePublicDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination {

        // Profile ids are read from preferences on each call. Ids 3 and 7, for example, are joined
        // into the header value "3,7".
        val idProfiles =
            KnowledgebaseSharedPreferencesUtils(this).getKnowledgebaseProfiles()
        KnowledgebaseFragmentArgs(
            remoteConfigObject = RemoteConfigObject(
                this.getKnowledgebaseApiUrl(baseContext),
                KNOWLEDGEBASE_PATH,
                maxStale = this.findMaxStaleFromId(destination.id),
                headers = mapOf(
                    "X-Melvonor-ProfilesID" to TextUtils.join(
                        ",",
                        idProfiles
                    )
                )
            ),
            // Profiles are requested on the API url without its "v3" segment
            profileRemoteConfigObject = RemoteConfigObject(
                this.getKnowledgebaseApiUrl(baseContext).replace("v3", ""),
                PROFILES_PATH,
                maxStale = this.findMaxStaleFromId(destination.id),
                headers = emptyMap()
            ),
            loginConfig = LoginConfigProvider(this).loginConfig,
            navFragment = R.id.knowledgebaseDetailFragment,
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean
                ?: true,
            noCache = arguments?.getBoolean("NO_CACHE") ?: false,
            webViewActionId = R.id.action_knowledgebaseFragment_to_webViewFragment,
            webViewDetailsActionId = R.id.action_knowledgebaseDetailsFragment_to_webViewFragment,
            enableProfile = true
        ).addToDestination(destination)

        return destination
    }

    /**
     * Private variant: the same arguments as the public path, plus the user's login and id token.
     * Each value comes from a new LoginLocalServiceImpl on the application context.
     */
    override fun preparePrivateDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination {
        val idProfiles =
            KnowledgebaseSharedPreferencesUtils(this).getKnowledgebaseProfiles()

        KnowledgebaseFragmentArgs(
            remoteConfigObject = RemoteConfigObject(
                this.getKnowledgebaseApiUrl(baseContext),
                KNOWLEDGEBASE_PATH,
                maxStale = this.findMaxStaleFromId(destination.id),
                headers = mapOf(
                    "X-Melvonor-Id" to LoginLocalServiceImpl(applicationContext).getLogin(),
                    "X-Melvonor-IdToken" to LoginLocalServiceImpl(applicationContext).getIdToken(),
                    "X-Melvonor-ProfilesID" to TextUtils.join(
                        ",",
                        idProfiles
                    )
                )
            ),
            // Profiles are requested on the API url without its "v3" segment
            profileRemoteConfigObject = RemoteConfigObject(
                this.getKnowledgebaseApiUrl(baseContext).replace("v3", ""),
                PROFILES_PATH,
                maxStale = this.findMaxStaleFromId(destination.id),
                headers = mapOf(
                    "X-Melvonor-IdToken" to LoginLocalServiceImpl(applicationContext).getIdToken(),
                )
            ),
            loginConfig = LoginConfigProvider(this).loginConfig,
            navFragment = R.id.knowledgebaseDetailFragment,
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean
                ?: true,
            noCache = arguments?.getBoolean("NO_CACHE") ?: false,
            webViewActionId = R.id.action_knowledgebaseFragment_to_webViewFragment,
            webViewDetailsActionId = R.id.action_knowledgebaseDetailsFragment_to_webViewFragment,
            enableProfile = true
        ).addToDestination(destination)

        return destination
    }
}
