/*
 * Maps a domain response to its UI form by copying only httpCode into the UI model.
 */
package com.melvonor.problemreport.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.problemreport.domain.models.ProblemReportResponse
import com.melvonor.problemreport.presentation.models.ProblemReportResponseUi

internal object ProblemReportResponseDomainMapper : DomainMapper<ProblemReportResponse, ProblemReportResponseUi> {
    override fun mapToUi(data: ProblemReportResponse): ProblemReportResponseUi = ProblemReportResponseUi(httpCode = data.httpCode)
}
