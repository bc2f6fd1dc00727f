/*
 * A click stat sender keyed by clickOnTakePicture, which falls back to a default key.
 */
package com.melvonor.problemreport.utils.statistic

import com.melvonor.core.statistics.StatSender

class ReportProblemTakePictureStatSender(key: String? = null) : StatSender.ClickStatSender(
    ProblemReportStatConst.clickOnTakePicture(key)
)
