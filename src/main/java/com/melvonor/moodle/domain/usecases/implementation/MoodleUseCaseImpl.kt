/*
 * Use case that forwards each call to MoodleRepository unchanged, with no mapping, scheduling or
 * caching of its own. getRemote and getCache, the BaseUseCase pair, map onto the network and
 * cached timeline.
 */
package com.melvonor.moodle.domain.usecases.implementation

import com.melvonor.moodle.domain.boundaries.MoodleRepository
import com.melvonor.moodle.domain.models.MoodleCourseAssignmentResponse
import com.melvonor.moodle.domain.models.MoodleNotificationList
import com.melvonor.moodle.domain.models.MoodleTimelineList
import com.melvonor.moodle.domain.usecases.MoodleUseCase

import io.reactivex.Single

class MoodleUseCaseImpl(
    private val moodleRepository: MoodleRepository
) : MoodleUseCase {

    override fun getRemote(): Single<MoodleTimelineList> = moodleRepository.getTimeline()

    /**
     * Cached timeline, which MoodleRepositoryImpl reads through localService.
     */
    override fun getCache(): Single<MoodleTimelineList> = moodleRepository.getTimelineCache()

    override fun getCourseAssignment(itemId: Int): Single<MoodleCourseAssignmentResponse> =
        moodleRepository.getCourseAssignment(itemId)

    override fun getNotifications(): Single<MoodleNotificationList> = moodleRepository.getNotifications()

    override fun getNotificationsCache(): Single<MoodleNotificationList> = moodleRepository.getNotificationsCache()

}
