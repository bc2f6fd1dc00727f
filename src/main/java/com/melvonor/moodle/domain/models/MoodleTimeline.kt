/*
 * Holds one timeline entry; only uid is required, and every other field, including the nested
 * course record, defaults to null when absent.
 */
package com.melvonor.moodle.domain.models

data class MoodleTimeline(
    val uid: Int,
    val itemId: Int? = null,
    val kind: String? = null,
    val date: String? = null,
    val title: String? = null,
    val course: MoodleTimelineCourse? = null,
    val url: String? = null
) {
    data class MoodleTimelineCourse(
        val uid: Int,
        val category: String? = null,
        val start: String? = null,
        val title: String? = null,
        val content: String? = null,
        val url: String? = null
    )
}
