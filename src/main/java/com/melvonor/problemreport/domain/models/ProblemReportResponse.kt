/*
 * Holds an optional HTTP status code; @Keep keeps the class through code shrinking.
 */
package com.melvonor.problemreport.domain.models

import androidx.annotation.Keep

@Keep
data class ProblemReportResponse(
    val httpCode: Int?
)
