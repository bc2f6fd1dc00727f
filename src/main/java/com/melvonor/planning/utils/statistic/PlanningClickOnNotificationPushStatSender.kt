/*
 * Click stat sender fixed to PlanningStatConst's notification push key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningClickOnNotificationPushStatSender : StatSender.ClickStatSender(PlanningStatConst.clickOnPlanningNotificationPushKey())
