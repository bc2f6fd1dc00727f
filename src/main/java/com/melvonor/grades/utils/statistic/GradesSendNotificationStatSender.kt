/*
 * Display statistic for a sent grades notification, keyed by sendGradesNotificationKey.
 */
package com.melvonor.grades.utils.statistic

import com.melvonor.core.statistics.StatSender

class GradesSendNotificationStatSender(key: String? = null) :
    StatSender.DisplayStatSender(GradesStatConst.sendGradesNotificationKey(key))
