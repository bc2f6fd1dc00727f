/*
 * Pairs a notification list with a timestamp, and either may be null.
 */
package com.melvonor.moodle.domain.models

data class MoodleNotificationList(
    val timestamp: String? = null, val response: List<MoodleNotification>? = null
)
