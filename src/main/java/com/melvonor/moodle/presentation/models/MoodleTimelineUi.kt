/*
 * Holds one timeline entry in display form, with its nested course. The DiffUtil callback lets a
 * RecyclerView adapter match old and new entries by uid alone, and rebind a row only when one of
 * its shown fields changes.
 */
package com.melvonor.moodle.presentation.models

import androidx.recyclerview.widget.DiffUtil

data class MoodleTimelineUi(
    val uid: Int,
    val itemId: Int? = null,
    val kind: String? = null,
    val date: String? = null,
    val title: String? = null,
    val course: MoodleTimelineCourseUi? = null,
    val url: String? = null,
    var query: String = ""
) {
    companion object {
        /**
         * Nested course values are compared by data-class equality. An entry is never treated as
         * changed when only its mutable query field differs, because the content check leaves
         * query out.
         */
        val DIFF_UTIL: DiffUtil.ItemCallback<MoodleTimelineUi> = object : DiffUtil.ItemCallback<MoodleTimelineUi>() {
            override fun areItemsTheSame(oldItem: MoodleTimelineUi, newItem: MoodleTimelineUi): Boolean {
                return oldItem.uid == newItem.uid
            }

            override fun areContentsTheSame(oldItem: MoodleTimelineUi, newItem: MoodleTimelineUi): Boolean {
                return oldItem.itemId == newItem.itemId &&
                    oldItem.kind == newItem.kind &&
                    oldItem.date == newItem.date &&
                    oldItem.title == newItem.title &&
                    oldItem.course == newItem.course &&
                    oldItem.url == newItem.url
            }
        }
    }

    data class MoodleTimelineCourseUi(
        val uid: Int,
        val category: String? = null,
        val start: String? = null,
        val title: String? = null,
        val content: String? = null,
        val url: String? = null
    )
}
