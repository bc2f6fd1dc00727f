/*
 * Declares a Retrofit GET whose whole relative URL comes from the path argument, sends the given
 * headers and emits one parsed grades list.
 */
package com.melvonor.grades.data.dataremote.services

import com.melvonor.grades.data.dataremote.models.GradesListRemote

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface GradesRemoteService {
    @GET("{path}")
    fun getGrades(
        @Path("path") path: String,
        @HeaderMap headers: Map<String, String>,
    ): Single<GradesListRemote>
}
