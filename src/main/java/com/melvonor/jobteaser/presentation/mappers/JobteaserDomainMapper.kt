/*
 * Converts the domain jobteaser list into its UI model by copying the timestamp and each item's
 * fields one to one. mapToUi calls mapJobteaserToUi for each element, and that method is public,
 * so single items can also be converted on their own.
 */
package com.melvonor.jobteaser.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.jobteaser.domain.models.Jobteaser
import com.melvonor.jobteaser.domain.models.JobteaserList
import com.melvonor.jobteaser.presentation.models.JobteaserListUi
import com.melvonor.jobteaser.presentation.models.JobteaserUi

object JobteaserDomainMapper : DomainMapper<JobteaserList, JobteaserListUi> {

    override fun mapToUi(data: JobteaserList): JobteaserListUi {
        // map keeps the items' order and count, and an empty domain list yields an empty UI list
        // with the same timestamp.
        return JobteaserListUi(
            timestamp = data.timestamp,
            jobteaserList = data.jobteaserList.map { jobteaser -> mapJobteaserToUi(jobteaser) }
        )
    }

    fun mapJobteaserToUi(jobteaser: Jobteaser): JobteaserUi {
        return JobteaserUi(
            title = jobteaser.title,
            company = jobteaser.company,
            logo = jobteaser.logo,
            type = jobteaser.type,
            position = jobteaser.position,
            location = jobteaser.location,
            deadline = jobteaser.deadline,
            link = jobteaser.link
        )
    }
}
