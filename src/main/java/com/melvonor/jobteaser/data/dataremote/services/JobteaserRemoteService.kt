package com.melvonor.jobteaser.data.dataremote.services

import com.melvonor.jobteaser.data.dataremote.models.JobteaserListRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface JobteaserRemoteService {
    /**
     * The path ("offers" or "events") is relative to the config's base URL.
     */
    @GET("{path}")
    fun getJobteaser(
        @Path("path") path: String,
        @HeaderMap headers: Map<String, String>
    ): Single<JobteaserListRemote>
}
