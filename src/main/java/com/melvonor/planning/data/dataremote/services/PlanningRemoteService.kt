/*
 * Declares the Retrofit GET endpoint that fetches a planning list from a caller-supplied relative
 * path and header map, emitted as an RxJava Single.
 */
package com.melvonor.planning.data.dataremote.services

import com.melvonor.planning.data.dataremote.models.PlanningListRemote

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface PlanningRemoteService {
    @GET("{path}")
    fun getPlanning(@Path("path") path: String, @HeaderMap headers: Map<String, String>): Single<PlanningListRemote>
}
