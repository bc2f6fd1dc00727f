/*
 * Click stat sender fixed to PlanningStatConst's planning notification key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningNotificationClickStatSender : StatSender.ClickStatSender(PlanningStatConst.clickOnPlanningNotificationKey())
