package com.melvonor.crous.domain.usecases.implementation

import com.melvonor.crous.domain.boundaries.CrousRepository
import com.melvonor.crous.domain.usecases.CrousUseCase

/**
 * Pure delegation to the repository.
 */
internal class CrousUseCaseImpl(
    private val crousRepository: CrousRepository
) : CrousUseCase, CrousRepository by crousRepository
