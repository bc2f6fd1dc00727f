/*
 * Fetches the job list through one of two services, both called with the configured path and
 * headers. Each response goes through BaseRepositoryResponseHandler.handleResult together with
 * JobteaserRemoteMapper, which yields domain lists.
 */
package com.melvonor.jobteaser.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.jobteaser.data.dataremote.mappers.JobteaserRemoteMapper
import com.melvonor.jobteaser.data.dataremote.services.JobteaserRemoteService
import com.melvonor.jobteaser.domain.boundaries.JobteaserRepository
import com.melvonor.jobteaser.domain.models.JobteaserList

import io.reactivex.Single

class JobteaserRepositoryImpl(
    private val remoteService: JobteaserRemoteService,
    private val localService: JobteaserRemoteService,
    private val config: RemoteConfigObject
) : JobteaserRepository {

    /**
     * Cache reads go through localService, which RepositoryProvider builds on a client created
     * with its flag set to true.
     */
    override fun getJobteaserCache(): Single<JobteaserList> =
        BaseRepositoryResponseHandler.handleResult(localService.getJobteaser(config.path, config.headers), JobteaserRemoteMapper)

    /**
     * Fresh reads use remoteService, whose client is built with the flag set to false.
     */
    override fun getJobteaser(): Single<JobteaserList> =
        BaseRepositoryResponseHandler.handleResult(remoteService.getJobteaser(config.path, config.headers), JobteaserRemoteMapper)
}
