/*
 * Retrofit declaration of the one network call: it POSTs a problem report as the body to a path
 * and headers given by the caller, and emits the raw response body once.
 */
package com.melvonor.problemreport.data.dataremote.services

import com.melvonor.problemreport.data.dataremote.models.ProblemReportRemote

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface ProblemReportRemoteService {

    @POST("{path}")
    fun postProblemRemote(
        @Path("path") path: String,
        @HeaderMap headers: Map<String, String>,
        @Body problemReport: ProblemReportRemote
    ): Single<ResponseBody>
}
