/*
 * Forwards every getTwitter call unchanged to the wrapped TwitterRemoteService, so
 * RepositoryProvider can pass Retrofit-generated instances wherever the interface is expected.
 */
package com.melvonor.twitter.data.dataremote.services.implentations

import com.melvonor.twitter.data.dataremote.models.TwitterListRemote
import com.melvonor.twitter.data.dataremote.services.TwitterRemoteService

import io.reactivex.Single

class TwitterRemoteServiceImpl(private val remoteService: TwitterRemoteService) : TwitterRemoteService {

    override fun getTwitter(path: String, headers: Map<String, String>): Single<TwitterListRemote> {
        return remoteService.getTwitter(path, headers)
    }
}
