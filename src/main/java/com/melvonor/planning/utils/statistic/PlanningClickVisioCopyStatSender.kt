/*
 * Click stat sender fixed to PlanningStatConst's visio copy key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningClickVisioCopyStatSender : StatSender.ClickStatSender(PlanningStatConst.clickOnPlanningVisioCopyKey())
