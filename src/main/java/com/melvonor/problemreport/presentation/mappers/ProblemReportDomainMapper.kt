/*
 * Converts problem reports between the domain model and the UI model field by field, carrying each
 * field over unchanged.
 */
package com.melvonor.problemreport.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.problemreport.domain.models.ProblemReport
import com.melvonor.problemreport.presentation.models.ProblemReportUi

internal object ProblemReportDomainMapper : DomainMapper<ProblemReport, ProblemReportUi> {
    /**
     * pictures stays null when the domain has none; otherwise its items are copied into a new
     * ArrayList, since the UI model holds an ArrayList.
     */
    override fun mapToUi(data: ProblemReport): ProblemReportUi =
        ProblemReportUi(
            kind = data.kind,
            title = data.title,
            description = data.description,
            location = data.location,
            latitude = data.latitude,
            longitude = data.longitude,
            pictures = data.pictures?.let {
                val pictures = arrayListOf<String>()
                pictures.addAll(it)
                pictures
            }
        )

    /**
     * The UI list is passed on as it is, unlike mapToUi, which builds a fresh list.
     */
    fun mapToDomain(dataUi: ProblemReportUi): ProblemReport =
        ProblemReport(
            kind = dataUi.kind,
            title = dataUi.title,
            description = dataUi.description,
            location = dataUi.location,
            latitude = dataUi.latitude,
            longitude = dataUi.longitude,
            pictures = dataUi.pictures
        )
}
