package com.melvonor.jobteaser.presentation

import com.melvonor.jobteaser.presentation.models.JobteaserType

/**
 * What the app's config gives the Jobteaser screen: its tabs, in order.
 */
interface JobteaserConfigInterface {
    fun tabsJobteaser(): List<JobteaserType>
}
