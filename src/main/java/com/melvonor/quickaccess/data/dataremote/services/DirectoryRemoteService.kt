/*
 * Declares the Retrofit endpoint for directory search, where both the path prefix and the query
 * fill URL path segments and headers come per call.
 */
package com.melvonor.quickaccess.data.dataremote.services

import com.melvonor.quickaccess.data.dataremote.models.DirectoryListRemote

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface DirectoryRemoteService {
    @GET("{path}/{query}")
    fun searchDirectory(@Path("path") path: String, @Path("query") query: String, @HeaderMap headers: Map<String, String>): Single<DirectoryListRemote>
}
