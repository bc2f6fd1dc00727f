package com.melvonor.moodle.data.dataremote.services

import com.melvonor.moodle.data.dataremote.models.MoodleCourseAssignmentResponseRemote
import com.melvonor.moodle.data.dataremote.models.MoodleNotificationListRemote
import com.melvonor.moodle.data.dataremote.models.MoodleTimelineListRemote

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

/**
 * The course platform part of the app API, under the config's path ("moodle").
 */
interface MoodleRemoteService {

    /** The user's upcoming activities. */
    @GET("{path}/timeline")
    fun getTimeline(
        @Path("path") path: String,
        @HeaderMap headers: Map<String, String>,
    ): Single<MoodleTimelineListRemote>

    /** The assignment of an "assign" activity (its item id), with its status. */
    @GET("{path}/assignments/{itemId}")
    fun getCourseAssignment(
        @Path("path") path: String,
        @Path("itemId") itemId: Int,
        @HeaderMap headers: Map<String, String>,
    ): Single<MoodleCourseAssignmentResponseRemote>

    /** The user's course platform notifications, one per activity. */
    @GET("{path}/notifications")
    fun getNotifications(
        @Path("path") path: String,
        @HeaderMap headers: Map<String, String>,
    ): Single<MoodleNotificationListRemote>
}
