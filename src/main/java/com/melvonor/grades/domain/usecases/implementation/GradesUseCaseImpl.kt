/*
 * Maps the use case's remote and cache reads straight onto the repository's `getGrades` and
 * `getGradesCache`, adding no logic of its own.
 */
package com.melvonor.grades.domain.usecases.implementation

import com.melvonor.grades.domain.boundaries.GradesRepository
import com.melvonor.grades.domain.models.GradesList
import com.melvonor.grades.domain.usecases.GradesUseCase

import io.reactivex.Single

class GradesUseCaseImpl(
    private val gradesRepository: GradesRepository
) : GradesUseCase {

    override fun getRemote(): Single<GradesList> = gradesRepository.getGrades()

    override fun getCache(): Single<GradesList> = gradesRepository.getGradesCache()

}
