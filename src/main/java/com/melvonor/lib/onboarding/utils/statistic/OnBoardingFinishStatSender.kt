/*
 * Click statistic sent under the onboarding finish key.
 */
package com.melvonor.lib.onboarding.utils.statistic

import com.melvonor.core.statistics.StatSender

class OnBoardingFinishStatSender : StatSender.ClickStatSender(OnBoardingStatConst.clickOnBoardingFinishKey())
