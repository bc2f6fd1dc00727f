/*
 * Converts a remote grades response into the domain GradesList by copying the timestamp and
 * mapping every grade, including nested children, into a domain Grades field by field through
 * recursion.
 */
package com.melvonor.grades.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.grades.data.dataremote.models.GradesListRemote
import com.melvonor.grades.data.dataremote.models.GradesRemote
import com.melvonor.grades.domain.models.Grades
import com.melvonor.grades.domain.models.GradesList

object GradesRemoteMapper : RemoteMapper<GradesListRemote, GradesList> {

    override fun mapToDomain(dataRemote: GradesListRemote) = GradesList(
        timestamp = dataRemote.timestamp,
        gradesList = dataRemote.response.map { mapGradesToDomain(it) }
    )

    fun mapGradesToDomain(gradesRemote: GradesRemote): Grades = Grades(
        id = gradesRemote.id,
        title = gradesRemote.title,
        mark = gradesRemote.mark,
        creditsObtained = gradesRemote.creditsObtained,
        comment = gradesRemote.comment,
        coefficient = gradesRemote.coefficient,
        credits = gradesRemote.credits,
        creditsMax = gradesRemote.creditsMax,
        children = gradesRemote.children?.map { mapGradesToDomain(it) }
    )

}
