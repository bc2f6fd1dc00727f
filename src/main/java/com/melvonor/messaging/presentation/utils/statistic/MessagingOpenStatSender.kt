/*
 * Hands LoginStateAwareStatSender two click senders for message details: the private key first and
 * the public key second.
 */
package com.melvonor.messaging.presentation.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class MessagingOpenStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(MessagingStatConst.clickOnMessagingOpenKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(MessagingStatConst.clickOnMessagingOpenKey(StatUserType.PUBLIC)) {}
)
