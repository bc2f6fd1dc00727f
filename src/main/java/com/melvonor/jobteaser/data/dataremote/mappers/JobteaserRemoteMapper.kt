/*
 * Converts a remote job list into the domain model. The timestamp is copied, and each entry of
 * response goes through mapJobteaserToDomain, so the order and count of entries are kept. The
 * state field of the remote list is not carried into the domain list.
 */
package com.melvonor.jobteaser.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.jobteaser.data.dataremote.models.JobteaserListRemote
import com.melvonor.jobteaser.data.dataremote.models.JobteaserRemote
import com.melvonor.jobteaser.domain.models.Jobteaser
import com.melvonor.jobteaser.domain.models.JobteaserList

object JobteaserRemoteMapper :
    RemoteMapper<JobteaserListRemote, JobteaserList> {
    /**
     * An empty response yields an empty jobteaserList, but the timestamp is still copied.
     */
    override fun mapToDomain(dataRemote: JobteaserListRemote): JobteaserList =
        JobteaserList(
            timestamp = dataRemote.timestamp,
            jobteaserList = dataRemote.response.map { jobteaserRemote ->
                mapJobteaserToDomain(jobteaserRemote)
            }
        )

    /**
     * Copies each field as is; null optional fields stay null.
     */
    fun mapJobteaserToDomain(jobteaserRemote: JobteaserRemote): Jobteaser = with(jobteaserRemote) {
        Jobteaser(
            title = title,
            company = company,
            logo = logo,
            type = type,
            position = position,
            location = location,
            deadline = deadline,
            link = link
        )
    }
}
