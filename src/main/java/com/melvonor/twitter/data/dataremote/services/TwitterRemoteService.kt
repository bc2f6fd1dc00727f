/*
 * Retrofit endpoint that returns one TwitterListRemote per request as an RxJava Single.
 */
package com.melvonor.twitter.data.dataremote.services

import com.melvonor.twitter.data.dataremote.models.TwitterListRemote

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface TwitterRemoteService {

    /**
     * Retrofit URL-encodes the path value by default, slashes included.
     */
    @GET("{path}")
    fun getTwitter(@Path("path") path: String, @HeaderMap headers: Map<String, String>): Single<TwitterListRemote>
}
