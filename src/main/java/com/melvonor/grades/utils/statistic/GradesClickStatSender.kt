/*
 * Click statistic for grades, keyed by clickGradesKey with its fallback.
 */
package com.melvonor.grades.utils.statistic

import com.melvonor.core.statistics.StatSender

class GradesClickStatSender(key: String? = null) : StatSender.ClickStatSender(GradesStatConst.clickGradesKey(key))
