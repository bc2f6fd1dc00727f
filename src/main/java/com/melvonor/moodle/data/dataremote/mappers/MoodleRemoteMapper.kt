/*
 * Three mappers that copy remote course-platform models into their domain models field by field,
 * keeping each response timestamp. Optional nested parts stay null when absent, and nothing is
 * filtered or reordered. The timeline mapper converts every entry and its optional course. The
 * assignment mapper converts an optional assignment with optional status. The notification mapper
 * converts an optional list.
 */
package com.melvonor.moodle.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.moodle.data.dataremote.models.MoodleCourseAssignmentResponseRemote
import com.melvonor.moodle.data.dataremote.models.MoodleNotificationListRemote
import com.melvonor.moodle.data.dataremote.models.MoodleTimelineListRemote
import com.melvonor.moodle.domain.models.MoodleCourseAssignment
import com.melvonor.moodle.domain.models.MoodleCourseAssignmentResponse
import com.melvonor.moodle.domain.models.MoodleNotification
import com.melvonor.moodle.domain.models.MoodleNotificationList
import com.melvonor.moodle.domain.models.MoodleTimeline
import com.melvonor.moodle.domain.models.MoodleTimelineList

/**
 * The response list is mapped in order, one MoodleTimeline per entry; an entry without a course
 * gets a null course.
 */
object MoodleTimelineRemoteMapper : RemoteMapper<MoodleTimelineListRemote, MoodleTimelineList> {
    override fun mapToDomain(dataRemote: MoodleTimelineListRemote) = MoodleTimelineList(
        dataRemote.timestamp,
        dataRemote.response.map {
            // Positional arguments: a reorder in MoodleTimeline or MoodleTimelineCourse must be
            // matched here.
            MoodleTimeline(it.uid, it.itemId, it.kind, it.date, it.title, it.course?.let { course ->
                MoodleTimeline.MoodleTimelineCourse(course.uid, course.category, course.start, course.title, course.content, course.url)
            }, it.url)
        }
    )
}

/**
 * A missing response gives a null assignment, and a missing status a null status; state and
 * timestamp are copied as they are.
 */
object MoodleCourseAssignmentRemoteMapper : RemoteMapper<MoodleCourseAssignmentResponseRemote, MoodleCourseAssignmentResponse> {
    override fun mapToDomain(dataRemote: MoodleCourseAssignmentResponseRemote) = MoodleCourseAssignmentResponse(
        dataRemote.response?.let {
            MoodleCourseAssignment(it.uid, it.title, it.content, it.dueOn, it.status?.let { status ->
                MoodleCourseAssignment.MoodleCourseAssignmentStatus(status.graded, status.submitted)
            })
        },
        dataRemote.state,
        dataRemote.timestamp
    )
}

/**
 * A null response list stays null rather than becoming an empty list, so consumers must handle
 * both.
 */
object MoodleNotificationRemoteMapper : RemoteMapper<MoodleNotificationListRemote, MoodleNotificationList> {
    override fun mapToDomain(dataRemote: MoodleNotificationListRemote) = MoodleNotificationList(
        dataRemote.timestamp,
        dataRemote.response?.map { MoodleNotification(it.uid, it.kind, it.title, it.content, it.date, it.url) }
    )
}
