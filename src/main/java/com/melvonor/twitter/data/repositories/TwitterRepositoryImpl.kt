/*
 * Exposes the two services through the domain TwitterRepository boundary. Both methods request the
 * same config.path with config.headers. Each passes the resulting Single, together with
 * TwitterRemoteMapper, to BaseRepositoryResponseHandler.handleResult to get a Single<TwitterList>.
 * The methods differ only in which service performs the request.
 */
package com.melvonor.twitter.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.twitter.data.dataremote.mappers.TwitterRemoteMapper
import com.melvonor.twitter.data.dataremote.services.TwitterRemoteService
import com.melvonor.twitter.domain.boundaries.TwitterRepository
import com.melvonor.twitter.domain.models.TwitterList

import io.reactivex.Single

class TwitterRepositoryImpl(
    private val remoteService: TwitterRemoteService,
    private val localService: TwitterRemoteService,
    private val config: RemoteConfigObject
) : TwitterRepository {

    /**
     * Uses the service that RepositoryProvider builds with the getOkHttpClient flag set to true.
     */
    override fun getTwitterCache(): Single<TwitterList> {
        return BaseRepositoryResponseHandler.handleResult(
            localService.getTwitter(config.path, config.headers),
            TwitterRemoteMapper
        )
    }

    override fun getTwitter(): Single<TwitterList> {
        return BaseRepositoryResponseHandler.handleResult(
            remoteService.getTwitter(config.path, config.headers),
            TwitterRemoteMapper
        )
    }
}
