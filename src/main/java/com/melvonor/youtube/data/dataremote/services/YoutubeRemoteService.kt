/*
 * Retrofit declaration of one GET request whose relative path and headers both come from the
 * caller; the decoded list is returned as an RxJava Single.
 */
package com.melvonor.youtube.data.dataremote.services

import com.melvonor.youtube.data.dataremote.models.YoutubeListRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface YoutubeRemoteService {
    @GET("{path}")
    fun getYoutube(
        @Path("path") path: String,
        @HeaderMap headers: Map<String, String>
    ): Single<YoutubeListRemote>
}
