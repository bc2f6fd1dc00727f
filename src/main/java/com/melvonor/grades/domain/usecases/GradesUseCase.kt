/*
 * Declares the grades use case as a `BaseUseCase` that produces a `GradesList`.
 */
package com.melvonor.grades.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.grades.domain.models.GradesList

interface GradesUseCase : BaseUseCase<GradesList>
