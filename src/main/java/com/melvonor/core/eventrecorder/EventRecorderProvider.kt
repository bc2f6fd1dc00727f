/*
 * Process-wide holder that lazily builds the UI, HTTP-call and job event recorders, and gives each
 * a lambda that reads the shared database field. The lambda reads the field on every call, so
 * recorders built before initLocalRecordService still see the database once it is set.
 */
package com.melvonor.core.eventrecorder

import android.content.Context
import com.melvonor.core.eventrecorder.datalocal.EventRecordedDatabase
import com.melvonor.core.eventrecorder.datalocal.LocalServiceProvider
import com.melvonor.core.eventrecorder.recorders.HttpCallRecorder
import com.melvonor.core.eventrecorder.recorders.JobEventRecorder
import com.melvonor.core.eventrecorder.recorders.UiEventRecorder

object EventRecorderProvider {

    /**
     * Null until initLocalRecordService runs, and the recorders' lambdas return null until then.
     */
    internal var localRecordService: EventRecordedDatabase? = null
    fun initLocalRecordService(context: Context) {
        localRecordService = LocalServiceProvider(context).eventRecorderLocalService
    }

    val uiEventRecorder: UiEventRecorder by lazy {
        createUiEventRecorder()
    }

    val httpCallRecorder: HttpCallRecorder by lazy {
        createHttpCallRecorder()
    }

    val jobEventRecorder: JobEventRecorder by lazy {
        createJobEventRecorder()
    }

    private fun createUiEventRecorder() = UiEventRecorder { localRecordService }

    private fun createHttpCallRecorder() = HttpCallRecorder { localRecordService }

    private fun createJobEventRecorder() = JobEventRecorder { localRecordService }
}
