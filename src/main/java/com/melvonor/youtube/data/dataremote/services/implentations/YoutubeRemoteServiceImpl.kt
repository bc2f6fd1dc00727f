/*
 * Forwards getYoutube unchanged to another YoutubeRemoteService, so a Retrofit-created proxy sits
 * behind a concrete class; the provider wraps two differently configured clients this way.
 */
package com.melvonor.youtube.data.dataremote.services.implentations

import com.melvonor.youtube.data.dataremote.models.YoutubeListRemote
import com.melvonor.youtube.data.dataremote.services.YoutubeRemoteService
import io.reactivex.Single

class YoutubeRemoteServiceImpl(
    private val remoteService: YoutubeRemoteService
) : YoutubeRemoteService {

    override fun getYoutube(path: String, headers: Map<String, String>): Single<YoutubeListRemote> {
        return remoteService.getYoutube(path, headers)
    }
}
