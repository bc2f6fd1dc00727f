/*
 * Gives LoginStateAwareStatSender two click senders, the PRIVATE-keyed one first and the
 * PUBLIC-keyed one second, both keyed by QuickAccessStatConst.clickOnQuickAccessKey.
 */
package com.melvonor.quickaccess.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class QuickAccessClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(QuickAccessStatConst.clickOnQuickAccessKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(QuickAccessStatConst.clickOnQuickAccessKey(StatUserType.PUBLIC)) {}
)
