/*
 * Display statistic sent under the onboarding opening key.
 */
package com.melvonor.lib.onboarding.utils.statistic

import com.melvonor.core.statistics.StatSender

class OnBoardingOpeningStatSender : StatSender.DisplayStatSender(OnBoardingStatConst.onBoardingOpeningKey())
