/*
 * Holds one notification for display; only uid is required, other fields default to null.
 */
package com.melvonor.moodle.presentation.models

data class MoodleNotificationUi(
    val uid: Int,
    val kind: String? = null,
    val title: String? = null,
    val content: String? = null,
    val date: String? = null,
    val url: String? = null
)
