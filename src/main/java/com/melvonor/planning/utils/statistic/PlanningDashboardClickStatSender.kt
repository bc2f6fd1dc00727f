/*
 * Click stat sender fixed to PlanningStatConst's planning dashboard key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningDashboardClickStatSender : StatSender.ClickStatSender(PlanningStatConst.clickOnPlanningDashboardKey())
