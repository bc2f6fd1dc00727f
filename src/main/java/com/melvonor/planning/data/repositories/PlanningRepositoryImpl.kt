/*
 * Supplies domain PlanningList values from two PlanningRemoteService instances, both called with
 * the same config path and headers. Each method passes the service's Single with
 * PlanningRemoteMapper to BaseRepositoryResponseHandler.handleResult, so the two methods differ
 * only in which service sends the request.
 */
package com.melvonor.planning.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.planning.data.dataremote.mappers.PlanningRemoteMapper
import com.melvonor.planning.data.dataremote.services.PlanningRemoteService
import com.melvonor.planning.domain.boundaries.PlanningRepository
import com.melvonor.planning.domain.models.PlanningList

import io.reactivex.Single

class PlanningRepositoryImpl(private val remoteService: PlanningRemoteService,
                             private val localService: PlanningRemoteService,
                             private val config: RemoteConfigObject) : PlanningRepository {
    /**
     * Uses localService, which RepositoryProvider backs with the OkHttp client built with the flag
     * set to true.
     */
    override fun getPlanningCache(): Single<PlanningList> =
            BaseRepositoryResponseHandler.handleResult(
                    localService.getPlanning(config.path, config.headers),
                    PlanningRemoteMapper)


    /**
     * Uses remoteService, the client that RepositoryProvider builds with the flag set to false.
     */
    override fun getPlanning(): Single<PlanningList> =
            BaseRepositoryResponseHandler.handleResult(
                    remoteService.getPlanning(config.path, config.headers),
                    PlanningRemoteMapper)
}
