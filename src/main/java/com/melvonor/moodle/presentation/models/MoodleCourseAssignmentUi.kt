/*
 * Holds one assignment for display; only uid is required, the rest default to null.
 */
package com.melvonor.moodle.presentation.models

data class MoodleCourseAssignmentUi(
    val uid: Int,
    val title: String? = null,
    val content: String? = null,
    val dueOn: String? = null,
    val status: MoodleCourseAssignmentStatusUi? = null
) {
    /**
     * Null flags mean unknown, which is distinct from false.
     */
    data class MoodleCourseAssignmentStatusUi(
        val graded: Boolean? = null,
        val submitted: Boolean? = null
    )
}
