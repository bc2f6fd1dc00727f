/*
 * Click stat sender fixed to PlanningStatConst's planning LMS key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningClickLmsStatSender : StatSender.ClickStatSender(PlanningStatConst.clickOnPlanningLmsKey())
