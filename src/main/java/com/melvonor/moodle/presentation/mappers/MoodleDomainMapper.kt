/*
 * Converts domain timeline and assignment results into UI models field by field. Timestamps and
 * state are kept, and nested course and status objects are copied into their UI counterparts. A
 * null nested object stays null; no value is filled in or dropped.
 */
package com.melvonor.moodle.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.moodle.domain.models.MoodleCourseAssignmentResponse
import com.melvonor.moodle.domain.models.MoodleTimelineList
import com.melvonor.moodle.presentation.models.MoodleCourseAssignmentResponseUi
import com.melvonor.moodle.presentation.models.MoodleCourseAssignmentUi
import com.melvonor.moodle.presentation.models.MoodleTimelineListUi
import com.melvonor.moodle.presentation.models.MoodleTimelineUi

object MoodleDomainMapper : DomainMapper<MoodleTimelineList, MoodleTimelineListUi> {
    override fun mapToUi(data: MoodleTimelineList) = MoodleTimelineListUi(
        data.timestamp,
        data.response.map {
            // The arguments are positional, so their order must match the MoodleTimelineUi
            // constructor. query keeps its default here and is set later by MoodleViewModel's
            // search.
            MoodleTimelineUi(it.uid, it.itemId, it.kind, it.date, it.title, it.course?.let { course ->
                MoodleTimelineUi.MoodleTimelineCourseUi(course.uid, course.category, course.start, course.title, course.content, course.url)
            }, it.url)
        }
    )

    /**
     * A null response produces a UI model whose response is null, which
     * MoodleTimelineDetailsFragment shows as an error.
     */
    fun mapCourseAssignmentToUi(data: MoodleCourseAssignmentResponse) = MoodleCourseAssignmentResponseUi(
        data.response?.let {
            MoodleCourseAssignmentUi(it.uid, it.title, it.content, it.dueOn, it.status?.let { status ->
                MoodleCourseAssignmentUi.MoodleCourseAssignmentStatusUi(status.graded, status.submitted)
            })
        },
        data.state,
        data.timestamp
    )
}
