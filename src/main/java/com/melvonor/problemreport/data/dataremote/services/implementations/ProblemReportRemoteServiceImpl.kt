/*
 * Forwards postProblemRemote to the wrapped service and returns its Single unchanged.
 */
package com.melvonor.problemreport.data.dataremote.services.implementations

import com.melvonor.problemreport.data.dataremote.models.ProblemReportRemote
import com.melvonor.problemreport.data.dataremote.services.ProblemReportRemoteService

import io.reactivex.Single

import okhttp3.ResponseBody

class ProblemReportRemoteServiceImpl(private val remoteService: ProblemReportRemoteService) : ProblemReportRemoteService {

    override fun postProblemRemote(path: String, headers: Map<String, String>, problemReport: ProblemReportRemote): Single<ResponseBody> {
        // It adds no headers, retries or error handling, so any failure reaches the caller exactly
        // as the wrapped service produced it.
        return remoteService.postProblemRemote(path, headers, problemReport)
    }
}
