/*
 * Holds the raw grades response: state, timestamp and top-level grade list.
 */
package com.melvonor.grades.data.dataremote.models

data class GradesListRemote(
    val state: String,
    val timestamp: String,
    val response: List<GradesRemote>
)
