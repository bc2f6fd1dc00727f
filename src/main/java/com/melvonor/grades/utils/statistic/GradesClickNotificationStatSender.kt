/*
 * Click statistic for grades notifications, keyed by clickGradesNotificationKey with its fallback.
 */
package com.melvonor.grades.utils.statistic

import com.melvonor.core.statistics.StatSender

class GradesClickNotificationStatSender(key: String? = null) :
    StatSender.ClickStatSender(GradesStatConst.clickGradesNotificationKey(key))
