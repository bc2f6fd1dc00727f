/*
 * Click stat sender fixed to PlanningStatConst's navigation calendar key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningClickNavigationCalendarStatSender : StatSender.ClickStatSender(PlanningStatConst.clickOnPlanningNavigationCalendarKey())
