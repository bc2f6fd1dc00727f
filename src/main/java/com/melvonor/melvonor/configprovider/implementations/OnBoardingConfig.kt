/*
 * Builds the onboarding pages from string resources and packs the subset that matches the login
 * state into activity arguments. args is computed in the constructor, and computing it forces the
 * lazy pages at once.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.content.ContextWrapper
import com.melvonor.core.utils.LoginUtils
import com.melvonor.lib.onboarding.R
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageType
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageUi
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageVisibility
import com.melvonor.lib.onboarding.utils.navargs.OnBoardingActivityArgs

class OnBoardingConfig(context: Context) : ContextWrapper(context) {

    val pages: List<OnBoardingPageUi> by lazy { onBoardingPages() }

    /**
     * Login state is checked only once, when the object is made. A logged-in user gets the ALL and
     * PRIVATE pages, so notifications but not services. A logged-out user gets the ALL and PUBLIC
     * pages, so services but not notifications.
     */
    val args =
        OnBoardingActivityArgs(
            if (LoginUtils.isLogged(this)) {
                pages.filter { it.pageVisibility == OnBoardingPageVisibility.ALL || it.pageVisibility == OnBoardingPageVisibility.PRIVATE }
            } else {
                pages.filter { it.pageVisibility == OnBoardingPageVisibility.ALL || it.pageVisibility == OnBoardingPageVisibility.PUBLIC }
            }
        )

    /**
     * The app's pages, each shown once until the settings entry resets them.
     */
    private fun onBoardingPages() = listOf(
        OnBoardingPageUi("welcome", getString(R.string.onboarding_welcome_type), getString(R.string.onboarding_welcome_title),
            getString(R.string.onboarding_welcome_description), R.drawable.logo),
        OnBoardingPageUi("services", getString(R.string.onboarding_services_type), getString(R.string.onboarding_services_title),
            getString(R.string.onboarding_services_description), null, pageVisibility = OnBoardingPageVisibility.PUBLIC),
        OnBoardingPageUi("notifications", getString(R.string.onboarding_notifications_type), getString(R.string.onboarding_notifications_title),
            getString(R.string.onboarding_notifications_description), R.drawable.ic_notifications, OnBoardingPageType.FUNC_PREF,
            OnBoardingPageVisibility.PRIVATE)
    )
}
