/*
 * Remote model of a Moodle course assignment. The due date maps from the JSON field due_on, and
 * the grading and submission flags sit in a nested status.
 */
package com.melvonor.moodle.data.dataremote.models

import com.squareup.moshi.Json

data class MoodleCourseAssignmentRemote(
    val uid: Int,
    val title: String? = null,
    val content: String? = null,
    @Json(name = "due_on") val dueOn: String? = null,
    val status: MoodleCourseAssignmentStatusRemote? = null
) {

    data class MoodleCourseAssignmentStatusRemote(
        val graded: Boolean? = null,
        val submitted: Boolean? = null
    )
}
