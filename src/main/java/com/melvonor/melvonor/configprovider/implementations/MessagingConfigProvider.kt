package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.melvonor.presentation.MultiSchoolHelper
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.messaging.presentation.utils.navargs.MessagingFragmentArgs

class MessagingConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // The public section sends no auth headers and always uses the fixed "ipp" path.
        RemoteConfigObject(
            url = baseContext.getMyMelvonorApiUrl(),
            path = "ipp",
            maxStale = findMaxStaleFromId(destination.id),
            headers = emptyMap()
        ).let { remoteConfigObject ->
            MessagingFragmentArgs(
                remoteConfig = remoteConfigObject,
                isStudent = false,
                showRequestFavoriteButton = false
            ).addToDestination(destination)
        }
        // The same destination instance is returned, now carrying the args added above.
        return destination
    }

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // The login and token are read on every call, so each preparation sees the current
        // session. The path depends on the current school.
        RemoteConfigObject(
            url = baseContext.getMyMelvonorApiUrl(),
            path = MultiSchoolHelper(baseContext).getUrlBySchool,
            maxStale = findMaxStaleFromId(destination.id),
            headers = mapOf(
                "X-Melvonor-Id" to LoginLocalServiceImpl(applicationContext).getLogin(),
                "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
            )
        ).let { remoteConfigObject ->
            MessagingFragmentArgs(
                remoteConfig = remoteConfigObject,
                isStudent = false,
                showRequestFavoriteButton = false
            ).addToDestination(destination)
        }
        return destination
    }

    companion object {
        const val MESSAGING_API_URL = "https://my.vendor.example/api/ipp/"
        private const val TAG: String = "MessagingConfigProvider"
    }
}
