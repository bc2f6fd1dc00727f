package com.melvonor.grades.domain.boundaries

import com.melvonor.grades.domain.models.GradesList

import io.reactivex.Single

/**
 * -- Grades Boundary --
 *
 * Provides the grades tree, either fresh or from the cache.
 */
interface GradesRepository {

    fun getGrades(): Single<GradesList>
    fun getGradesCache(): Single<GradesList>

}
