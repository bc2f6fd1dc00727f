/*
 * Pairs a list of timeline entries with a required timestamp string.
 */
package com.melvonor.moodle.domain.models

data class MoodleTimelineList(
    val timestamp: String,
    val response: List<MoodleTimeline>
)
