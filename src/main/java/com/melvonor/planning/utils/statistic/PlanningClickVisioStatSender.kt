/*
 * Click stat sender fixed to PlanningStatConst's visio click key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningClickVisioStatSender : StatSender.ClickStatSender(PlanningStatConst.clickOnPlanningVisioKey())
