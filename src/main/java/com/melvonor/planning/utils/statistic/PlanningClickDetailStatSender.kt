/*
 * Click stat sender fixed to PlanningStatConst's planning detail key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningClickDetailStatSender : StatSender.ClickStatSender(PlanningStatConst.clickOnPlanningDetailKey())
