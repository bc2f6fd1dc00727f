/*
 * Click stat sender fixed to PlanningStatConst's navigation top-button key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningClickNavigationTopButtonStatSender : StatSender.ClickStatSender(PlanningStatConst.clickOnPlanningNavigationTopButtonKey())
