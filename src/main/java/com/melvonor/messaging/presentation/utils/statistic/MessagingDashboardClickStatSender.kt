/*
 * Click stat sender fixed to the private dashboard messaging key.
 */
package com.melvonor.messaging.presentation.utils.statistic

import com.melvonor.core.statistics.StatSender

class MessagingDashboardClickStatSender : StatSender.ClickStatSender(MessagingStatConst.clickOnMessagingDashboardKey())
