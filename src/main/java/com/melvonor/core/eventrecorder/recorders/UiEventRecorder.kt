/*
 * Turns screen lifecycle calls into counted rows through UiEventDao.record, keyed by screen name
 * and one of four event-type constants.
 */
package com.melvonor.core.eventrecorder.recorders

import com.melvonor.core.eventrecorder.datalocal.EventRecordedDatabase
import io.reactivex.Completable

/**
 * Counts the lifecycle events of each screen; nothing is recorded while the database is not set up.
 */
class UiEventRecorder(private val database: () -> EventRecordedDatabase?) {

    /**
     * Returns a Completable, so the write happens only when the caller subscribes, on the
     * scheduler the caller chooses.
     */
    private fun record(name: String, type: String) = Completable.fromAction {
        database()?.uiEventDao()?.record(name, type)
    }

    fun recordUiEventLaunching(name: String) = record(name, LAUNCHING)

    fun recordUiEventResuming(name: String) = record(name, RESUMING)

    fun recordUiEventPausing(name: String) = record(name, PAUSING)

    fun recordUiEventStopping(name: String) = record(name, STOPPING)

    companion object {
        const val LAUNCHING = "LAUNCHING"
        const val RESUMING = "RESUMING"
        const val PAUSING = "PAUSING"
        const val STOPPING = "STOPPING"
    }
}
