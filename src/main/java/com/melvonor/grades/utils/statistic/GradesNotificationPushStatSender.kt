/*
 * Click statistic for a grades notification push, keyed by onClickGradesNotificationPushKey.
 */
package com.melvonor.grades.utils.statistic

import com.melvonor.core.statistics.StatSender

class GradesNotificationPushStatSender(key: String? = null) :
    StatSender.ClickStatSender(GradesStatConst.onClickGradesNotificationPushKey(key))
