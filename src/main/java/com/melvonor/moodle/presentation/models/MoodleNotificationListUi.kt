/*
 * Wraps a nullable notification list with state and timestamp, all defaulting to null.
 */
package com.melvonor.moodle.presentation.models

data class MoodleNotificationListUi(
    val state: String? = null,
    val timestamp: String? = null,
    val response: List<MoodleNotificationUi>? = null
)
