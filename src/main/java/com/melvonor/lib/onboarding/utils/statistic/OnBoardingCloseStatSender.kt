/*
 * Click statistic sent under the onboarding close key.
 */
package com.melvonor.lib.onboarding.utils.statistic

import com.melvonor.core.statistics.StatSender

class OnBoardingCloseStatSender : StatSender.ClickStatSender(OnBoardingStatConst.clickOnBoardingCloseKey())
