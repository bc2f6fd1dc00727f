/*
 * Click stat sender fixed to PlanningStatConst's navigation list key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningClickNavigationListStatSender : StatSender.ClickStatSender(PlanningStatConst.clickOnPlanningNavigationListKey())
