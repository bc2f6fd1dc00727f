/*
 * Envelope for a list of remote notifications with state and timestamp, where every field may be
 * null.
 */
package com.melvonor.moodle.data.dataremote.models

data class MoodleNotificationListRemote (val state:  String? = null,
                                         val timestamp: String? = null,
                                         val response: List<MoodleNotificationRemote>? = null)
