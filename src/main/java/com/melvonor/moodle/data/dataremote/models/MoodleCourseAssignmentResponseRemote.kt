/*
 * Envelope pairing one remote course assignment with the response state and timestamp.
 */
package com.melvonor.moodle.data.dataremote.models

data class MoodleCourseAssignmentResponseRemote(
    val response: MoodleCourseAssignmentRemote? = null,
    val state: String? = null,
    val timestamp: String? = null
)
