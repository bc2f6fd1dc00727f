/*
 * Passes LoginStateAwareStatSender two anonymous click senders, the private-user key first and the
 * public key second.
 */
package com.melvonor.otherservices.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class OthersServicesClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(OtherServicesStatConst.clickOnOtherServicesKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(OtherServicesStatConst.clickOnOtherServicesKey(StatUserType.PUBLIC)) {}
)
