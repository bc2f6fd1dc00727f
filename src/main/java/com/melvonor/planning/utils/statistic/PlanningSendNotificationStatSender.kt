/*
 * A display stat sender, not a click one, fixed to the send-planning-notification key.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningSendNotificationStatSender : StatSender.DisplayStatSender(PlanningStatConst.sendPlanningNotificationKey())
