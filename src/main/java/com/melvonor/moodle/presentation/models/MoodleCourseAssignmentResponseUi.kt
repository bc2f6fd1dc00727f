/*
 * Wraps one optional assignment with a state and timestamp, all nullable.
 */
package com.melvonor.moodle.presentation.models

data class MoodleCourseAssignmentResponseUi(
    val response: MoodleCourseAssignmentUi? = null,
    val state: String? = null,
    val timestamp: String? = null
)
