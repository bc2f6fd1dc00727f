/*
 * Declares Retrofit GET endpoints that fetch or search directory entries, sending the caller's
 * headers and returning a Single with one parsed response or error.
 */
package com.melvonor.directory.data.dataremote.services

import com.melvonor.directory.data.dataremote.models.DirectoryGetRemote
import com.melvonor.directory.data.dataremote.models.DirectorySearchRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface DirectoryRemoteService {

    /**
     * Retrofit URL-encodes both path values, so a query of "a b" is sent as "a%20b".
     */
    @GET("{path}/get/{query}")
    fun directoryGet(@Path("path") path: String,
                     @HeaderMap headers: Map<String, String>,
                     @Path("query") query: String): Single<DirectoryGetRemote>

    @GET("{path}/search/{query}")
    fun directorySearch(@Path("path") path: String,
                        @HeaderMap headers: Map<String, String>,
                        @Path("query") query: String): Single<DirectorySearchRemote>
}
