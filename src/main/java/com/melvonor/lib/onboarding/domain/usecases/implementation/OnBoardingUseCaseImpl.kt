/*
 * Implements the onboarding use case by forwarding each call unchanged to the injected repository,
 * so reads, saves and clears behave exactly as that repository does.
 */
package com.melvonor.lib.onboarding.domain.usecases.implementation

import com.melvonor.lib.onboarding.domain.boundaries.OnBoardingRepository
import com.melvonor.lib.onboarding.domain.models.OnBoardingPage
import com.melvonor.lib.onboarding.domain.usecases.OnBoardingUseCase

/**
 * Pages seen by the user: read, stored, forgotten.
 */
class OnBoardingUseCaseImpl(private val repository: OnBoardingRepository) : OnBoardingUseCase {
    override fun getAll() = repository.getAll()

    override fun save(pages: List<OnBoardingPage>) = repository.save(pages)

    override fun clearAll() = repository.clearAll()
}
