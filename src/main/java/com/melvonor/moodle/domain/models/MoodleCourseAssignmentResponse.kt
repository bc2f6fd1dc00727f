/*
 * Wraps one assignment with a state string and a timestamp, and any of the three may be null.
 */
package com.melvonor.moodle.domain.models

data class MoodleCourseAssignmentResponse(val response: MoodleCourseAssignment? = null,
                                          val state: String? = null,
                                          val timestamp: String? = null)
