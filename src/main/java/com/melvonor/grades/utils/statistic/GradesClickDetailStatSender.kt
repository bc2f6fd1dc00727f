/*
 * Click statistic for the grades detail, keyed by clickGradesDetailKey.
 */
package com.melvonor.grades.utils.statistic

import com.melvonor.core.statistics.StatSender

class GradesClickDetailStatSender(key: String? = null) : StatSender.ClickStatSender(GradesStatConst.clickGradesDetailKey(key))
