package com.melvonor.planning.data.dataremote.models

/**
 * The planning answer: PlanningRemoteMapper keeps timestamp and response, not state.
 */
data class PlanningListRemote(
    val state: String?,
    val timestamp: String,
    val response: List<PlanningRemote>
)
