/*
 * Holds a timeline list and its timestamp, both non-null with no defaults.
 */
package com.melvonor.moodle.presentation.models

data class MoodleTimelineListUi(
    val timestamp: String,
    val response: List<MoodleTimelineUi>
)
