/*
 * Gives the worker use case `GradesUseCaseImpl`'s behaviour by delegating every `GradesUseCase`
 * member to an instance built on the given repository.
 */
package com.melvonor.grades.domain.usecases.implementation

import com.melvonor.grades.domain.boundaries.GradesRepository
import com.melvonor.grades.domain.usecases.GradesUseCase
import com.melvonor.grades.domain.usecases.GradesWorkerUseCase

class GradesWorkerUseCaseImpl(
    gradesRepository: GradesRepository
) : GradesWorkerUseCase, GradesUseCase by GradesUseCaseImpl(gradesRepository)
