/*
 * Declares the Retrofit endpoint that fetches the quick-access list from one caller-supplied path
 * segment, with headers supplied on each call.
 */
package com.melvonor.quickaccess.data.dataremote.services

import com.melvonor.quickaccess.data.dataremote.models.QuickAccessRemote

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface QuickAccessRemoteService {
    @GET("{path}")
    fun getQuickAccess(@Path("path") path: String, @HeaderMap headers: Map<String, String>): Single<List<QuickAccessRemote>>
}
