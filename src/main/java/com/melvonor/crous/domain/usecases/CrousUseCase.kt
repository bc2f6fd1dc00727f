package com.melvonor.crous.domain.usecases

import com.melvonor.crous.domain.boundaries.CrousRepository

/**
 * The CROUS jobs ask exactly what the repository answers.
 */
interface CrousUseCase : CrousRepository
