/*
 * Implements the planning use case by handing both reads to PlanningRepository: getRemote calls
 * getPlanning and getCache calls getPlanningCache. Each returns the repository's Single as is,
 * with no mapping, fallback or error handling added here.
 */
package com.melvonor.planning.domain.usecases.implementation

import com.melvonor.planning.domain.boundaries.PlanningRepository
import com.melvonor.planning.domain.models.PlanningList
import com.melvonor.planning.domain.usecases.PlanningUseCase
import io.reactivex.Single

class PlanningUseCaseImpl(
    private val planningRepository: PlanningRepository
) : PlanningUseCase {
    override fun getRemote(): Single<PlanningList> {
        return planningRepository.getPlanning()
    }

    override fun getCache(): Single<PlanningList> {
        return planningRepository.getPlanningCache()
    }
}
