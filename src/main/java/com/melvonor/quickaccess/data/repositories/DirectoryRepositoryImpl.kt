/*
 * Turns directory searches into domain DirectoryList results. Each method sends the query, with
 * the configured path and headers, through one of two injected services. It then hands the
 * resulting Single to BaseRepositoryResponseHandler with DirectoryRemoteMapper for conversion.
 */
package com.melvonor.quickaccess.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.quickaccess.data.dataremote.mappers.DirectoryRemoteMapper
import com.melvonor.quickaccess.data.dataremote.services.DirectoryRemoteService
import com.melvonor.quickaccess.domain.boundaries.DirectoryRepository
import com.melvonor.quickaccess.domain.models.DirectoryList

import io.reactivex.Single

class DirectoryRepositoryImpl(
    private val remoteService: DirectoryRemoteService,
    private val localService: DirectoryRemoteService,
    private val config: RemoteConfigObject
) : DirectoryRepository {

    /**
     * Goes through remoteService, which RepositoryProvider builds on the client without the cache
     * flag. Callers pass only the query.
     */
    override fun searchDirectory(query: String): Single<DirectoryList> {
        return BaseRepositoryResponseHandler.handleResult(
                remoteService.searchDirectory(config.path, query, config.headers),
                DirectoryRemoteMapper)
    }

    /**
     * Sends the same request through localService, which RepositoryProvider builds on the
     * cache-flagged client. The mapping is unchanged.
     */
    override fun searchDirectoryCache(query: String): Single<DirectoryList> {
        return BaseRepositoryResponseHandler.handleResult(
                localService.searchDirectory(config.path, query, config.headers),
                DirectoryRemoteMapper)
    }
}
