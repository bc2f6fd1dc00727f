/*
 * Resolves statistic keys for problem report clicks: each function returns the given key, or a
 * fixed default when it is null or blank.
 */
package com.melvonor.problemreport.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

object ProblemReportStatConst {
    fun clickOnReportProblem(key: String? = null) = key.takeIfNotNullOrBlank() ?: "private_report"

    fun clickOnSendReportProblem(key: String? = null) = key.takeIfNotNullOrBlank() ?: "private_report_send"

    fun clickOnTakePicture(key: String? = null) = key.takeIfNotNullOrBlank() ?: "private_report_picture"

    fun clickOnGetLocation(key: String? = null) = key.takeIfNotNullOrBlank() ?: "private_report_position"
}
