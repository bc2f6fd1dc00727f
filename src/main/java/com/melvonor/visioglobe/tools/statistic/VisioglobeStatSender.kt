/*
 * Wraps two anonymous click senders, one built with the PRIVATE key lookup and one with the PUBLIC
 * lookup, in a LoginStateAwareStatSender.
 */
package com.melvonor.visioglobe.tools.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

/**
 * Argument order matters: the PRIVATE-key sender goes first and the PUBLIC-key sender second.
 */
class VisioglobeStatSender(key: String? = null) : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(
        VisioglobeStatConst.clickOnVisioglobeKey(userType = StatUserType.PRIVATE, publicKey = key)
    ) {},
    object : StatSender.ClickStatSender(
        VisioglobeStatConst.clickOnVisioglobeKey(userType = StatUserType.PUBLIC, publicKey = key)
    ) {}
)
