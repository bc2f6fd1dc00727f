/*
 * Implements the domain repository over two FacebookRemoteService instances. Both requests use the
 * same configured path and headers, and each resulting Single passes through
 * BaseRepositoryResponseHandler.handleResult with FacebookRemoteMapper to produce a FacebookList.
 */
package com.melvonor.facebook.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.facebook.data.dataremote.mappers.FacebookRemoteMapper
import com.melvonor.facebook.data.dataremote.services.FacebookRemoteService
import com.melvonor.facebook.domain.boundaries.FacebookRepository
import com.melvonor.facebook.domain.models.FacebookList
import io.reactivex.Single

class FacebookRepositoryImpl(
    private val remoteService: FacebookRemoteService,
    private val localService: FacebookRemoteService,
    private val config: RemoteConfigObject
) : FacebookRepository {
    /**
     * Sends the same request as getFacebook; only the injected localService differs, so any
     * difference in result comes from how that service's client was built.
     */
    override fun getFacebookCache(): Single<FacebookList> {
        return BaseRepositoryResponseHandler.handleResult(
            localService.getFacebook(
                config.path,
                config.headers
            ), FacebookRemoteMapper
        )
    }

    override fun getFacebook(): Single<FacebookList> {
        return BaseRepositoryResponseHandler.handleResult(
            remoteService.getFacebook(
                path = config.path,
                headers = config.headers
            ), FacebookRemoteMapper
        )
    }
}
