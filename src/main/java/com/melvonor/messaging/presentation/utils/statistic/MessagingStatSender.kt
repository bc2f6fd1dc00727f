/*
 * Hands LoginStateAwareStatSender two click senders for the messaging list: the private key first
 * and the public key second.
 */
package com.melvonor.messaging.presentation.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class MessagingStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(MessagingStatConst.clickOnMessagingKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(MessagingStatConst.clickOnMessagingKey(StatUserType.PUBLIC)) {}
)
