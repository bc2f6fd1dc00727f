/*
 * Copies every field one-to-one between the network model ProblemReportRemote and the domain
 * ProblemReport, with no conversion, defaults or checks, so null fields stay null.
 */
package com.melvonor.problemreport.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.problemreport.data.dataremote.models.ProblemReportRemote
import com.melvonor.problemreport.domain.models.ProblemReport

object ProblemReportRemoteMapper : RemoteMapper<ProblemReportRemote, ProblemReport> {
    /**
     * Fulfils the RemoteMapper contract for turning a network model into a domain model.
     */
    override fun mapToDomain(dataRemote: ProblemReportRemote): ProblemReport {
        return ProblemReport(
            kind = dataRemote.kind,
            title = dataRemote.title,
            description = dataRemote.description,
            location = dataRemote.location,
            latitude = dataRemote.latitude,
            longitude = dataRemote.longitude,
            pictures = dataRemote.pictures
        )
    }

    /**
     * This is not part of RemoteMapper; the repository calls it to build the body before posting a
     * report.
     */
    fun mapToRemote(data: ProblemReport): ProblemReportRemote {
        return ProblemReportRemote(
            kind = data.kind,
            title = data.title,
            description = data.description,
            location = data.location,
            latitude = data.latitude,
            longitude = data.longitude,
            pictures = data.pictures
        )
    }
}
