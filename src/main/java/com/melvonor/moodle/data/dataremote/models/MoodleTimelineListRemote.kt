/*
 * Timeline list envelope whose state, timestamp and response list are all non-null.
 */
package com.melvonor.moodle.data.dataremote.models

data class MoodleTimelineListRemote(val state: String,
                                    val timestamp: String,
                                    val response: List<MoodleTimelineRemote>)
