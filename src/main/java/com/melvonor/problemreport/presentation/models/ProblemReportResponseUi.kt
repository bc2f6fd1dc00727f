/*
 * Holds a response's HTTP code, possibly null, with 200 as the success value.
 */
package com.melvonor.problemreport.presentation.models

data class ProblemReportResponseUi(val httpCode: Int?) {
    companion object {
        const val SUCCESS_CODE = 200
    }
}
