/*
 * Pairs a timestamp string with an ordered list of Planning entries.
 */
package com.melvonor.planning.domain.models

data class PlanningList(
    val timestamp: String,
    val planningList: List<Planning>
)
