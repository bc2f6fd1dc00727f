/*
 * Public contract offering the same six operations as the internal repository interface, so
 * callers can post reports and read or change timer and dialog state.
 */
package com.melvonor.problemreport.domain.usecases

import androidx.lifecycle.LiveData
import com.melvonor.problemreport.domain.models.ProblemReport
import io.reactivex.Completable

interface ProblemReportUseCase {
    fun postProblemReport(problemReport: ProblemReport): Completable
    fun getTimerReport(): LiveData<Long>
    fun setTimerReport(timer: Long)
    fun deleteTimerReport()
    fun getDialogState(): LiveData<Boolean>
    fun setDialogState(state: Boolean)
}
