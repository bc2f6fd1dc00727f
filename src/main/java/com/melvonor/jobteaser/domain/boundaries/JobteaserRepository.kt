package com.melvonor.jobteaser.domain.boundaries

import com.melvonor.jobteaser.domain.models.JobteaserList
import io.reactivex.Single

/**
 * Both calls emit a JobteaserList; getJobteaserCache reads through the cache-configured client.
 */
interface JobteaserRepository {
    fun getJobteaser(): Single<JobteaserList>
    fun getJobteaserCache(): Single<JobteaserList>
}
