/*
 * Click stat sender fixed to PlanningStatConst's planning details dashboard key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningDetailsDashboardClickStatSender : StatSender.ClickStatSender(PlanningStatConst.clickOnPlanningDetailsDashboardKey())
