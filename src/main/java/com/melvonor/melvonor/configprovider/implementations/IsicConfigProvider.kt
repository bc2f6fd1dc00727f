/*
 * Prepares the ISIC screen for private navigation only, and sends public destinations to NOOP. The
 * shared-preferences helper is created once with the provider. Each time a private destination is
 * prepared, its isic value is read again and attached with a fixed key and a display-event flag.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.core.utils.exception.NOOP
import com.melvonor.core.utils.sharedpreference.LoginSharedPreferencesUtils
import com.melvonor.isic.tools.navargs.IsicFragmentArgs

class IsicConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {
    private val loginSharedPrefUtils: LoginSharedPreferencesUtils =
        LoginSharedPreferencesUtils(context)

    companion object {
        private val TAG = IsicConfigProvider::class.java.simpleName
        private const val ISIC_KEY = "YOUR_ISIC_KEY"
    }

    override fun preparePublicDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination =
        NOOP("The [Isic] feature is not used in the public section")

    override fun preparePrivateDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination {
        // The isic value is read from preferences on every call, so later changes show up the next
        // time a destination is prepared. The flag falls back to true unless the destination
        // declares a Boolean default for it.
        IsicFragmentArgs(
            ISIC_KEY,
            loginSharedPrefUtils.isic,
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean
                ?: true
        )
            .addToDestination(destination)
        return destination
    }
}
