/*
 * Serves the YouTube list through two services that are given the same configured path and
 * headers. Each response goes through BaseRepositoryResponseHandler.handleResult with
 * YoutubeRemoteMapper to become a domain YoutubeList. The two methods differ only in which service
 * they call.
 */
package com.melvonor.youtube.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.youtube.data.dataremote.mappers.YoutubeRemoteMapper
import com.melvonor.youtube.data.dataremote.services.YoutubeRemoteService
import com.melvonor.youtube.domain.boundaries.YoutubeRepository
import com.melvonor.youtube.domain.models.YoutubeList
import io.reactivex.Single

class YoutubeRepositoryImpl(
    private val remoteService: YoutubeRemoteService,
    private val localService: YoutubeRemoteService,
    private val config: RemoteConfigObject
) : YoutubeRepository {

    /**
     * Reads through localService, the client that RepositoryProvider builds with true, while
     * sending the same request as getYoutube.
     */
    override fun getYoutubeCache(): Single<YoutubeList> {
        return BaseRepositoryResponseHandler.handleResult(
            localService.getYoutube(
                config.path,
                config.headers
            ),
            YoutubeRemoteMapper
        )
    }

    /**
     * Reads through remoteService, the client that RepositoryProvider builds with false.
     */
    override fun getYoutube(): Single<YoutubeList> {
        return BaseRepositoryResponseHandler.handleResult(
            remoteService.getYoutube(
                config.path,
                config.headers
            ),
            YoutubeRemoteMapper
        )
    }
}
