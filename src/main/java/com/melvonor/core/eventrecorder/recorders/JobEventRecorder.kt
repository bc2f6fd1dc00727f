/*
 * Records worker runs through JobEventDao. The start inserts a row with the current time. Either
 * stopping call finds the worker's latest unfinished row and sets its end time, its duration in
 * milliseconds and its outcome. Each call returns a Completable that does nothing until it is
 * subscribed.
 */
package com.melvonor.core.eventrecorder.recorders

import com.melvonor.core.eventrecorder.datalocal.EventRecordedDatabase
import com.melvonor.core.eventrecorder.datalocal.models.JobEventCache
import io.reactivex.Completable
import java.time.Duration
import java.time.ZonedDateTime

/**
 * One row per worker run: the start, then the end, duration and outcome.
 */
class JobEventRecorder(private val database: () -> EventRecordedDatabase?) {

    fun recordJobEventStarting(name: String, workerId: String) = Completable.fromAction {
        database()?.jobEventDao()?.insert(JobEventCache(name, TYPE, workerId, ZonedDateTime.now()))
    }

    fun recordJobEventStoppingSuccess(name: String, workerId: String) = recordJobEventStopping(workerId, true)

    fun recordJobEventStoppingFail(name: String, workerId: String) = recordJobEventStopping(workerId, false)

    /**
     * Nothing is written when the database is unavailable or the worker has no unfinished run.
     * Example: a start at 10:00:00.000 and an end at 10:00:02.500 give a duration of 2500.
     */
    private fun recordJobEventStopping(workerId: String, isSuccess: Boolean) = Completable.fromAction {
        database()?.jobEventDao()?.let { dao ->
            dao.getRunning(workerId)?.let { event ->
                val end = ZonedDateTime.now()
                dao.update(event.copy(end = end, duration = Duration.between(event.start, end).toMillis(), isSuccess = isSuccess))
            }
        }
    }

    companion object {
        const val TYPE = "WORKER"
    }
}
