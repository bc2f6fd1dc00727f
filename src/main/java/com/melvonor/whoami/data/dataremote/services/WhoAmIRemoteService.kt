/*
 * Retrofit GET of the profile at a path relative to the base URL; encoded = true sends the path as
 * given, so its slashes stay separators.
 */
package com.melvonor.whoami.data.dataremote.services

import com.melvonor.whoami.data.dataremote.models.WhoAmIRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface WhoAmIRemoteService {
    @GET("{path}")
    fun getWhoAmI(
        @Path("path", encoded = true) path: String,
        @HeaderMap headers: Map<String, String>
    ): Single<WhoAmIRemote>
}
