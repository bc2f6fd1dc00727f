package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.core.R
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.exception.NOOP
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.social.presentation.models.SocialFragmentType
import com.melvonor.social.utils.navargs.SocialArgsType
import com.melvonor.social.utils.navargs.SocialFragmentArgs

/**
 * Social exists only in the private section. Every tab request needs the user's login headers.
 */
class SocialConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    /**
     * The public section has no Social destination, so this hands off to NOOP instead of building
     * any args.
     */
    override fun preparePublicDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination =
        NOOP("The [Social] feature is not used in the public section")

    override fun preparePrivateDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination {
        // These headers are attached to every tab request built in getTabs.
        val queryData = mapOf(
            "X-Melvonor-Id" to LoginLocalServiceImpl(getApplicationContext()).login,
            "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
        )
        SocialFragmentArgs(
            LoginConfigProvider(this).loginConfig,
            getTabs(queryData, findMaxStaleFromId(destination.id)),
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true
        ).addToDestination(destination)
        return destination
    }

    /**
     * Three tabs in a fixed order: Facebook, Twitter, YouTube. Each calls the Melvonor API URL with
     * its own path and passes that same URL as the last argument. The headers and max-stale are
     * identical across tabs.
     */
    private fun getTabs(queryData: Map<String, String>, maxStale: Int): List<SocialArgsType> =
        listOf(
            SocialArgsType(
                RemoteConfigObject(
                    getMelvonorApiUrl(getBaseContext()),
                    FACEBOOK_PATH,
                    maxStale,
                    queryData
                ),
                SocialFragmentType.FACEBOOK,
                getString(R.string.facebook_label),
                getMelvonorApiUrl(getBaseContext())
            ),
            SocialArgsType(
                RemoteConfigObject(
                    getMelvonorApiUrl(getBaseContext()),
                    TWITTER_PATH,
                    maxStale,
                    queryData
                ),
                SocialFragmentType.TWITTER,
                getString(R.string.twitter_label),
                getMelvonorApiUrl(getBaseContext())
            ),
            SocialArgsType(
                RemoteConfigObject(
                    getMelvonorApiUrl(getBaseContext()),
                    YOUTUBE_PATH,
                    maxStale,
                    queryData
                ),
                SocialFragmentType.YOUTUBE,
                getString(R.string.youtube_label),
                getMelvonorApiUrl(getBaseContext())
            ),
        )

    companion object {
        private const val TAG = "SocialConfigProvider"
        const val FACEBOOK_PATH = "facebook"
        const val TWITTER_PATH = "twitter"
        const val YOUTUBE_PATH = "youtube"
    }
}
