/*
 * Serves the course platform's timeline, notifications and assignment data. Each method calls one
 * of the two services and passes the resulting call to BaseRepositoryResponseHandler.handleResult,
 * together with the remote mapper for that result type. Every request carries the same config.path
 * and config.headers. The timeline and the notifications each have a network variant and a cached
 * variant; the course assignment has only a network one.
 */
package com.melvonor.moodle.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.moodle.data.dataremote.mappers.MoodleCourseAssignmentRemoteMapper
import com.melvonor.moodle.data.dataremote.mappers.MoodleNotificationRemoteMapper
import com.melvonor.moodle.data.dataremote.mappers.MoodleTimelineRemoteMapper
import com.melvonor.moodle.data.dataremote.services.MoodleRemoteService
import com.melvonor.moodle.domain.boundaries.MoodleRepository
import com.melvonor.moodle.domain.models.MoodleCourseAssignmentResponse
import com.melvonor.moodle.domain.models.MoodleNotificationList
import com.melvonor.moodle.domain.models.MoodleTimelineList

import io.reactivex.Single

/**
 * localService answers from the HTTP cache only, remoteService from the network.
 */
class MoodleRepositoryImpl(
    private val remoteService: MoodleRemoteService,
    private val localService: MoodleRemoteService,
    private val config: RemoteConfigObject
) : MoodleRepository {

    /**
     * getTimelineCache below sends the identical request through localService, so the two methods
     * differ only in which service answers.
     */
    override fun getTimeline(): Single<MoodleTimelineList> =
        BaseRepositoryResponseHandler.handleResult(remoteService.getTimeline(config.path, config.headers), MoodleTimelineRemoteMapper)

    override fun getTimelineCache(): Single<MoodleTimelineList> =
        BaseRepositoryResponseHandler.handleResult(localService.getTimeline(config.path, config.headers), MoodleTimelineRemoteMapper)

    /**
     * The assignment has no cache variant: it always goes through remoteService, and itemId is its
     * only per-call argument.
     */
    override fun getCourseAssignment(itemId: Int): Single<MoodleCourseAssignmentResponse> =
        BaseRepositoryResponseHandler.handleResult(
            remoteService.getCourseAssignment(config.path, itemId, config.headers), MoodleCourseAssignmentRemoteMapper
        )

    override fun getNotifications(): Single<MoodleNotificationList> =
        BaseRepositoryResponseHandler.handleResult(remoteService.getNotifications(config.path, config.headers), MoodleNotificationRemoteMapper)

    /**
     * MoodleWorker treats this cached list as the notifications seen at its previous run and
     * compares it with getNotifications.
     */
    override fun getNotificationsCache(): Single<MoodleNotificationList> =
        BaseRepositoryResponseHandler.handleResult(localService.getNotifications(config.path, config.headers), MoodleNotificationRemoteMapper)
}
