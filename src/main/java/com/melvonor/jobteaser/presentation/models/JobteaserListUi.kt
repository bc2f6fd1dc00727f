/*
 * UI model for one loaded jobteaser list, with its timestamp string and entries.
 */
package com.melvonor.jobteaser.presentation.models

data class JobteaserListUi(
    val timestamp: String,
    val jobteaserList: List<JobteaserUi>
)
