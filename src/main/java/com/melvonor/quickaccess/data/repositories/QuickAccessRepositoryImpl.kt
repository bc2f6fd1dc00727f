/*
 * Supplies domain QuickAccess lists by sending the configured path and headers through one of two
 * injected services. Each resulting Single goes to BaseRepositoryResponseHandler with
 * QuickAccessRemoteMapper. The two methods differ only in which service they use.
 */
package com.melvonor.quickaccess.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.quickaccess.data.dataremote.mappers.QuickAccessRemoteMapper
import com.melvonor.quickaccess.data.dataremote.services.QuickAccessRemoteService
import com.melvonor.quickaccess.domain.boundaries.QuickAccessRepository
import com.melvonor.quickaccess.domain.models.QuickAccess

import io.reactivex.Single

class QuickAccessRepositoryImpl(
        private val remoteService: QuickAccessRemoteService,
        private val localService: QuickAccessRemoteService,
        private val config: RemoteConfigObject
) : QuickAccessRepository {

    /**
     * Uses localService, which RepositoryProvider builds on the OkHttp client requested with the
     * cache flag set.
     */
    override fun getQuickAccessCache(): Single<List<QuickAccess>> {
        return BaseRepositoryResponseHandler.handleResult(
                localService.getQuickAccess(config.path, config.headers),
                QuickAccessRemoteMapper)
    }

    /**
     * Uses remoteService, which is built on the client requested without the cache flag.
     */
    override fun getQuickAccess(): Single<List<QuickAccess>> {
        return BaseRepositoryResponseHandler.handleResult(
                remoteService.getQuickAccess(config.path, config.headers),
                QuickAccessRemoteMapper)
    }
}
