/*
 * Declares the planning use case as a BaseUseCase that yields a PlanningList.
 */
package com.melvonor.planning.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.planning.domain.models.PlanningList

interface PlanningUseCase : BaseUseCase<PlanningList>
