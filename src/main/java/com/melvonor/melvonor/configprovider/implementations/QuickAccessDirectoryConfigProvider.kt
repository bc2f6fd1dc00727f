package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.melvonor.presentation.MultiSchoolHelper
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.quickaccess.presentation.models.ContactModel
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessDirectoryFragmentType
import com.melvonor.quickaccessdirectory.utils.navargs.QuickAccessDirectoryFragmentArgs

/**
 * Fills QuickAccessDirectoryFragmentArgs for a destination. Quick access is fetched from the
 * MyMelvonor API URL and the directory from the Melvonor API URL.
 */
class QuickAccessDirectoryConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {
    private val multiSchoolHelper = MultiSchoolHelper(this)
    /**
     * Always empty, so neither variant ever passes preset contacts to the fragment.
     */
    private val contacts = emptyList<ContactModel>()

    override fun preparePublicDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination {
        // Public variant: both requests go out without headers, and both share the cache max-stale
        // found for this destination id.
        QuickAccessDirectoryFragmentArgs(
            RemoteConfigObject(
                getMyMelvonorApiUrl(getBaseContext()),
                QUICK_ACCESS_PATH,
                findMaxStaleFromId(destination.id),
                emptyMap()
            ),
            RemoteConfigObject(
                getMelvonorApiUrl(getBaseContext()),
                DIRECTORY_PATH,
                findMaxStaleFromId(destination.id),
                emptyMap()
            ),
            LoginConfigProvider(this).loginConfig,
            listOf(
                QuickAccessDirectoryFragmentType.CONTACT, QuickAccessDirectoryFragmentType.SEARCH
            ),
            contacts,
            true,
            MultiSchoolHelper(this).campus,
            null,
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true,
            visiomove = multiSchoolHelper.visiomove
        ).addToDestination(destination)
        // The args are attached to the incoming destination, and that same object is returned.
        return destination
    }

    override fun preparePrivateDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination {
        // Private variant: both requests carry the stored login id and access token as headers.
        // Everything else matches the public variant.
        val queryData = mapOf(
            "X-Melvonor-Id" to LoginLocalServiceImpl(getApplicationContext()).login,
            "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
        )
        QuickAccessDirectoryFragmentArgs(
            RemoteConfigObject(
                getMyMelvonorApiUrl(getBaseContext()),
                QUICK_ACCESS_PATH,
                findMaxStaleFromId(destination.id),
                queryData
            ),
            RemoteConfigObject(
                getMelvonorApiUrl(getBaseContext()),
                DIRECTORY_PATH,
                findMaxStaleFromId(destination.id),
                queryData
            ),
            LoginConfigProvider(this).loginConfig,
            listOf(
                QuickAccessDirectoryFragmentType.CONTACT, QuickAccessDirectoryFragmentType.SEARCH
            ),
            contacts,
            true,
            MultiSchoolHelper(this).campus,
            null,
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true,
            visiomove = multiSchoolHelper.visiomove
        ).addToDestination(destination)
        return destination
    }

    companion object {
        private const val TAG = "QuickAccessConfigProvider"
        private const val QUICK_ACCESS_PATH = "quickaccess"
        private const val DIRECTORY_PATH = "directory"
    }
}
