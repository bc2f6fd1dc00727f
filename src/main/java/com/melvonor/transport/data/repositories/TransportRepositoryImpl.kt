/*
 * Implements TransportRepository with two instances of the same Retrofit service, one for the
 * network and one cache-only. Every request sends the configured path and headers. Type lists are
 * unwrapped from their response field, and departure lists go through
 * BaseRepositoryResponseHandler with TransportRemoteMapper to become a domain TransportList.
 */
package com.melvonor.transport.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.transport.data.dataremote.mappers.TransportRemoteMapper
import com.melvonor.transport.data.dataremote.services.TransportRemoteService
import com.melvonor.transport.domain.boundaries.TransportRepository
import com.melvonor.transport.domain.models.TransportList
import io.reactivex.Single

class TransportRepositoryImpl(
    private val remoteService: TransportRemoteService,
    private val localService: TransportRemoteService,
    private val config: RemoteConfigObject
) : TransportRepository {

    /**
     * Only the response list of type strings is passed on to callers.
     */
    override fun getTransportType(campus: String): Single<List<String>> =
        remoteService.getTransportType(config.path, campus, config.headers).map { it.response }

    /**
     * Same request as getTransportType, but sent through the cache-only service.
     */
    override fun getTransportTypeCache(campus: String): Single<List<String>> =
        localService.getTransportType(config.path, campus, config.headers).map { it.response }

    /**
     * Mapping to the domain model happens inside handleResult, which is given the raw Single and
     * TransportRemoteMapper.
     */
    override fun getTransports(campus: String, type: String): Single<TransportList> =
        BaseRepositoryResponseHandler.handleResult(
            remoteService.getTransports(config.path, campus, type, config.headers), TransportRemoteMapper)

    /**
     * Same request as getTransports, but sent through the cache-only service.
     */
    override fun getTransportsCache(campus: String, type: String): Single<TransportList> =
        BaseRepositoryResponseHandler.handleResult(
            localService.getTransports(config.path, campus, type, config.headers), TransportRemoteMapper)
}
