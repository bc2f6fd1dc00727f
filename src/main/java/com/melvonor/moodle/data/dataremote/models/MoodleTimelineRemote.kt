/*
 * Moshi model for one timeline entry parsed from JSON, with a nested course object. Only uid is
 * non-nullable; every other field is nullable and defaults to null.
 */
package com.melvonor.moodle.data.dataremote.models

import com.squareup.moshi.Json

data class MoodleTimelineRemote(
        val uid: Int,
        @Json(name = "item_id")
        val itemId: Int? = null,
        val kind: String? = null,
        val date: String? = null,
        val title: String? = null,
        val course: MoodleTimelineCourseRemote? = null,
        val url: String? = null) {

    data class MoodleTimelineCourseRemote(val uid: Int,
                                          val category: String? = null,
                                          val start: String? = null,
                                          val title: String? = null,
                                          val content: String? = null,
                                          val url: String? = null)
}
