/*
 * Declares the Retrofit GET call that fetches a FacebookListRemote from a caller-supplied path
 * with per-call headers, emitted as an RxJava Single.
 */
package com.melvonor.facebook.data.dataremote.services

import com.melvonor.facebook.data.dataremote.models.FacebookListRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface FacebookRemoteService {
    @GET("{path}")
    fun getFacebook(
        @Path(value = "path", encoded = true) path: String,
        @HeaderMap headers: Map<String, String>
    ): Single<FacebookListRemote>
}
