package com.melvonor.moodle.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.moodle.domain.models.MoodleCourseAssignmentResponse
import com.melvonor.moodle.domain.models.MoodleNotificationList
import com.melvonor.moodle.domain.models.MoodleTimelineList

import io.reactivex.Single

/**
 * The timeline (remote and cache), an activity's assignment, and the notifications the worker compares.
 */
interface MoodleUseCase : BaseUseCase<MoodleTimelineList> {
    fun getCourseAssignment(itemId: Int): Single<MoodleCourseAssignmentResponse>
    fun getNotifications(): Single<MoodleNotificationList>
    fun getNotificationsCache(): Single<MoodleNotificationList>
}
