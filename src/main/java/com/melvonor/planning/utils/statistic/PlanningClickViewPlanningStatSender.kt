/*
 * Click stat sender fixed to the bottom-navigation view-planning key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningClickViewPlanningStatSender : StatSender.ClickStatSender(PlanningStatConst.clickOnBottomNavigationViewPlanningKey())
