/*
 * Builds SettingsFragmentArgs for the settings screen in production mode. The public variant lists
 * an onboarding entry only when the onboarding config has at least one page, and passes 0 as the
 * third argument. The private variant first runs the public one on the same destination. It then
 * adds a second set of args that puts a CGU entry before the optional onboarding entry and uses
 * the logout action id.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.melvonor.presentation.PublicActivity
import com.melvonor.core.R
import com.melvonor.core.cgu.presentation.settings.implementation.CguViewHolder
import com.melvonor.core.settings.utils.navargs.SettingsFragmentArgs
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageUi
import com.melvonor.lib.onboarding.utils.settings.OnBoardingSettingsViewHolder

class SettingsConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    override fun preparePublicDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination {
        // Only checked for null: a non-null first page adds the onboarding settings entry, so an
        // empty page list leaves the public list empty.
        val onBoardingPage = firstOnBoardingPageOrNull()
        SettingsFragmentArgs(
            "production",
            listOfNotNull(
                if (onBoardingPage != null) OnBoardingSettingsViewHolder(PublicActivity::class.java) else null
            ),
            0,
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true
        ).addToDestination(destination)
        return destination
    }

    override fun preparePrivateDestination(
        destination: NavDestination,
        arguments: Bundle?
    ): NavDestination {
        // Returns the very destination passed in, so the private args below are added to that same
        // object after the public ones.
        val publicDestination = preparePublicDestination(destination, arguments)
        val onBoardingPage = firstOnBoardingPageOrNull()
        SettingsFragmentArgs(
            "production", listOfNotNull(
                CguViewHolder(R.xml.cgu_preference, com.melvonor.melvonor.R.id.cguFragment),
                if (onBoardingPage != null) OnBoardingSettingsViewHolder(PublicActivity::class.java) else null
            ), com.melvonor.melvonor.R.id.logoutAction,
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true
        ).addToDestination(publicDestination)
        return publicDestination
    }

    /**
     * Builds a new OnBoardingConfig on each call and yields null when its page list is empty.
     */
    private fun firstOnBoardingPageOrNull(): OnBoardingPageUi? =
        OnBoardingConfig(getApplicationContext()).pages.firstOrNull()

    companion object {
        private const val TAG = "SettingsConfigProvider"
    }
}
