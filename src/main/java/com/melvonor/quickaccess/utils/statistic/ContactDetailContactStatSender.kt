/*
 * Gives LoginStateAwareStatSender two click senders, the PRIVATE-keyed one first and the
 * PUBLIC-keyed one second, both keyed by QuickAccessStatConst.clickOnContactDetailKey.
 */
package com.melvonor.quickaccess.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class ContactDetailContactStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(QuickAccessStatConst.clickOnContactDetailKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(QuickAccessStatConst.clickOnContactDetailKey(StatUserType.PUBLIC)) {}
)
