/*
 * Retrofit contract for the login call: a GET whose relative path the caller supplies, with the
 * credentials sent as request headers.
 */
package com.melvonor.login.data.dataremote.services

import com.melvonor.login.data.dataremote.models.LoginRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

internal interface LoginRemoteService {
    /**
     * encoded = true keeps slashes in path unescaped, so a multi-segment path can be passed.
     */
    @GET("{path}")
    fun login(
        @Path("path", encoded = true) path: String,
        @Header("X-Melvonor-Id") userEmail: String,
        @Header("X-Melvonor-Token") password: String
    ): Single<LoginRemote>
}
