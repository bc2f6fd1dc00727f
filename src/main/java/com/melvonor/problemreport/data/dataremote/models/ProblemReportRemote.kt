/*
 * Body posted for a problem report: kind, title and location are required, and the other four
 * fields may be null.
 */
package com.melvonor.problemreport.data.dataremote.models

data class ProblemReportRemote (
    val kind: String,
    val title: String,
    val description: String?,
    val location: String,
    val latitude: String?,
    val longitude: String?,
    val pictures: List<String>?
)
