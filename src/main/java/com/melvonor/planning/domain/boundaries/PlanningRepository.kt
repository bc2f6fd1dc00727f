/*
 * Domain boundary that offers two ways to obtain a PlanningList, each as a single-result Single.
 */
package com.melvonor.planning.domain.boundaries

import com.melvonor.planning.domain.models.PlanningList

import io.reactivex.Single

interface PlanningRepository {
    fun getPlanningCache(): Single<PlanningList>

    fun getPlanning(): Single<PlanningList>
}
