/*
 * Carries one report's kind, title and location, plus optional description, coordinates and
 * picture strings.
 */
package com.melvonor.problemreport.domain.models

import androidx.annotation.Keep

@Keep
data class ProblemReport(
    val kind: String,
    val title: String,
    val description: String?,
    val location: String,
    val latitude: String?,
    val longitude: String?,
    val pictures: List<String>?
)
