/*
 * Converts grade data from the domain layer into UI models, and UI models into search models.
 * mapToUi keeps the list timestamp and passes each grade to mapGradesToUi. That method recurses
 * into children, so the whole tree is converted. mapUiToSearchUi walks a UI tree in the same way.
 */
package com.melvonor.grades.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.grades.domain.models.Grades
import com.melvonor.grades.domain.models.GradesList
import com.melvonor.grades.presentation.models.GradesListUi
import com.melvonor.grades.presentation.models.GradesSearchUi
import com.melvonor.grades.presentation.models.GradesUi

object GradesDomainMapper : DomainMapper<GradesList, GradesListUi> {
    override fun mapToUi(data: GradesList): GradesListUi = with(data) {
        GradesListUi(
            timestamp,
            gradesList.map { mapGradesToUi(it) }
        )
    }

    fun mapGradesToUi(grades: Grades): GradesUi = with(grades) {
        GradesUi(
            id,
            title,
            mark,
            creditsObtained,
            comment,
            coefficient,
            credits,
            creditsMax,
            children?.map { mapGradesToUi(it) },
        )
    }

    /**
     * The search model starts with an empty first field. It also copies parentId, containXElement
     * and breadcrumbGradesInfo, which mapGradesToUi never sets, so those hold whatever
     * flattenGrades or other code gave them.
     */
    fun mapUiToSearchUi(grades: GradesUi): GradesSearchUi = with(grades) {
        GradesSearchUi(
            "",
            id,
            title,
            mark,
            creditsObtained,
            comment,
            coefficient,
            credits,
            creditsMax,
            children?.map { mapUiToSearchUi(it) },
            parentId,
            containXElement,
            breadcrumbGradesInfo,
        )
    }
}
