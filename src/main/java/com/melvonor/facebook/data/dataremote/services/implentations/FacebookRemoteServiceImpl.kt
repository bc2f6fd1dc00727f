/*
 * Wraps a FacebookRemoteService and forwards each getFacebook call to it with the same arguments,
 * adding no mapping, caching or retries, so it can stand anywhere the interface is expected.
 */
package com.melvonor.facebook.data.dataremote.services.implentations

import com.melvonor.facebook.data.dataremote.models.FacebookListRemote
import com.melvonor.facebook.data.dataremote.services.FacebookRemoteService
import io.reactivex.Single

class FacebookRemoteServiceImpl(
    private val remoteService: FacebookRemoteService
) : FacebookRemoteService {
    override fun getFacebook(
        path: String,
        headers: Map<String, String>
    ): Single<FacebookListRemote> = remoteService.getFacebook(path, headers)
}
