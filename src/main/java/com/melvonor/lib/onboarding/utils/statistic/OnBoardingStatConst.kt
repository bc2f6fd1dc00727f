/*
 * Statistic keys for opening, closing and finishing onboarding, read by the three senders.
 */
package com.melvonor.lib.onboarding.utils.statistic

object OnBoardingStatConst {
    fun onBoardingOpeningKey() = "public_onboarding"

    fun clickOnBoardingCloseKey() = "public_onboarding_close"

    fun clickOnBoardingFinishKey() = "public_onboarding_finish"
}
