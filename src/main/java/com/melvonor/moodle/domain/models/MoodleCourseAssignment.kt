/*
 * Domain model of a course assignment. Its status holds nullable graded and submitted flags, so a
 * missing value stays distinct from false.
 */
package com.melvonor.moodle.domain.models

data class MoodleCourseAssignment(val uid: Int,
                                  val title: String? = null,
                                  val content: String? = null,
                                  val dueOn: String? = null,
                                  val status: MoodleCourseAssignmentStatus? = null) {

    data class MoodleCourseAssignmentStatus(val graded: Boolean? = null,
                                            val submitted: Boolean? = null)
}
