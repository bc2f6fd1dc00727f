/*
 * Retrofit endpoint for fetching the document list.
 */
package com.melvonor.document.data.dataremote.services

import com.melvonor.document.data.dataremote.models.DocumentListRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface DocumentRemoteService {
    /**
     * path supplies the whole relative URL against the base URL; each headers entry becomes a
     * request header.
     */
    @GET("{path}")
    fun getDocument(
            @Path("path")
            path: String,
            @HeaderMap
            headers: Map<String, String>
    ): Single<DocumentListRemote>
}
