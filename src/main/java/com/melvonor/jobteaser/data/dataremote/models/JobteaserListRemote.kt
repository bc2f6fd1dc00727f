/*
 * Remote envelope holding state, timestamp and the job entries.
 */
package com.melvonor.jobteaser.data.dataremote.models

data class JobteaserListRemote(
    val state: String,
    val timestamp: String,
    val response: List<JobteaserRemote>
)
