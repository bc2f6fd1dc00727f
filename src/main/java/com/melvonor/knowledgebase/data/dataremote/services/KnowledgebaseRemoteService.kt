/*
 * Retrofit GET calls for the category list and the profile list, both at a caller-given path.
 */
package com.melvonor.knowledgebase.data.dataremote.services

import com.melvonor.knowledgebase.data.dataremote.models.KnowledgebaseRemote
import com.melvonor.knowledgebase.data.dataremote.models.ProfileKnowledgebaseRemote

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface KnowledgebaseRemoteService {
    /**
     * Retrofit encodes the path value, so a slash in it is sent as %2F.
     */
    @GET("{path}")
    fun getKnowledgebase(@Path("path") path: String, @HeaderMap headers: Map<String, String>): Single<List<KnowledgebaseRemote>>

    @GET("{path}")
    fun getProfiles(@Path("path") path: String, @HeaderMap headers: Map<String, String>): Single<List<ProfileKnowledgebaseRemote>>
}
