/*
 * Wraps another PlanningRemoteService and forwards getPlanning to it unchanged.
 */
package com.melvonor.planning.data.dataremote.services.implementations

import com.melvonor.planning.data.dataremote.models.PlanningListRemote
import com.melvonor.planning.data.dataremote.services.PlanningRemoteService

import io.reactivex.Single

class PlanningRemoteServiceImpl(private val remoteService: PlanningRemoteService): PlanningRemoteService {
    /**
     * The returned Single, with its emissions and errors, comes directly from the wrapped service,
     * because nothing is mapped here.
     */
    override fun getPlanning(path: String, headers: Map<String, String>): Single<PlanningListRemote> {
        return remoteService.getPlanning(path, headers)
    }
}
