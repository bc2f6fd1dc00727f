/*
 * One remote job entry: title is never null, and every other field may be null.
 */
package com.melvonor.jobteaser.data.dataremote.models

data class JobteaserRemote(
    val title: String,
    val company: String?,
    val logo: String?,
    val type: String?,
    val position: String?,
    val location: String?,
    val deadline: String?,
    val link: String?
)
