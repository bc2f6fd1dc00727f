/*
 * Gives LoginStateAwareStatSender two click senders, the PRIVATE-keyed one first and the
 * PUBLIC-keyed one second, both keyed by QuickAccessStatConst.clickOnContactPlaceKey.
 */
package com.melvonor.quickaccess.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class ContactPlaceContactStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(QuickAccessStatConst.clickOnContactPlaceKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(QuickAccessStatConst.clickOnContactPlaceKey(StatUserType.PUBLIC)) {}
)
