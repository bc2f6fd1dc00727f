/*
 * Forwards getWhoAmI with the same path and headers to the service it wraps and returns that
 * Single as is.
 */
package com.melvonor.whoami.data.dataremote.services.implentations

import com.melvonor.whoami.data.dataremote.models.WhoAmIRemote
import com.melvonor.whoami.data.dataremote.services.WhoAmIRemoteService
import io.reactivex.Single

class WhoAmIRemoteServiceImpl(
    private val remoteService: WhoAmIRemoteService
) : WhoAmIRemoteService {

    override fun getWhoAmI(path: String, headers: Map<String, String>): Single<WhoAmIRemote> =
        remoteService.getWhoAmI(path, headers)
}
