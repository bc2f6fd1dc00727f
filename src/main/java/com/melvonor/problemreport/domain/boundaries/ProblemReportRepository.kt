/*
 * Declares the module's internal data boundary: posting a report yields a Completable, while a
 * timer value and a dialog flag are each set, observed through LiveData and, for the timer,
 * deleted.
 */
package com.melvonor.problemreport.domain.boundaries

import androidx.lifecycle.LiveData
import com.melvonor.problemreport.domain.models.ProblemReport
import io.reactivex.Completable

internal interface ProblemReportRepository {

    fun postProblemReport(problemReport: ProblemReport): Completable

    fun getTimerReport(): LiveData<Long>

    fun setTimerReport(timer: Long)

    fun deleteTimerReport()

    fun getDialogState(): LiveData<Boolean>

    fun setDialogState(state: Boolean)
}
