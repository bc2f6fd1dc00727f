package com.melvonor.moodle.domain.boundaries

import com.melvonor.moodle.domain.models.MoodleCourseAssignmentResponse
import com.melvonor.moodle.domain.models.MoodleNotificationList
import com.melvonor.moodle.domain.models.MoodleTimelineList

import io.reactivex.Single

/**
 * -- Moodle Boundary --
 *
 * The timeline and the notifications, fresh or from the cache, and an activity's assignment.
 */
interface MoodleRepository {

    fun getTimeline(): Single<MoodleTimelineList>
    fun getTimelineCache(): Single<MoodleTimelineList>
    fun getCourseAssignment(itemId: Int): Single<MoodleCourseAssignmentResponse>
    fun getNotifications(): Single<MoodleNotificationList>
    fun getNotificationsCache(): Single<MoodleNotificationList>

}
