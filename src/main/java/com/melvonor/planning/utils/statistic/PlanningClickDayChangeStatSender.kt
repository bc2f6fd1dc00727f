/*
 * Click stat sender fixed to PlanningStatConst's calendar day-change key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningClickDayChangeStatSender : StatSender.ClickStatSender(PlanningStatConst.onPlanningCalendarDayChangeKey())
