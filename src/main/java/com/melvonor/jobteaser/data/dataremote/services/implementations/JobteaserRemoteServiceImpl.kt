/*
 * Implements JobteaserRemoteService by forwarding each getJobteaser call, unchanged, to another
 * JobteaserRemoteService passed in. RepositoryProvider wraps Retrofit-generated services this way.
 */
package com.melvonor.jobteaser.data.dataremote.services.implementations

import com.melvonor.jobteaser.data.dataremote.models.JobteaserListRemote
import com.melvonor.jobteaser.data.dataremote.services.JobteaserRemoteService

import io.reactivex.Single

class JobteaserRemoteServiceImpl(private val remoteService: JobteaserRemoteService) :
    JobteaserRemoteService {
    override fun getJobteaser(
        path: String,
        headers: Map<String, String>
    ): Single<JobteaserListRemote> =
        remoteService.getJobteaser(path, headers)
}
