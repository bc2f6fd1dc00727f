/*
 * Implements the use-case contract by passing each call straight to the injected repository with
 * no added logic. Arguments go through unchanged, and the Completable and LiveData objects callers
 * receive are exactly those the repository returns, so posting, timer and dialog behaviour all
 * depend on the repository implementation.
 */
package com.melvonor.problemreport.domain.usecases.implementation

import androidx.lifecycle.LiveData
import com.melvonor.problemreport.domain.boundaries.ProblemReportRepository
import com.melvonor.problemreport.domain.models.ProblemReport
import com.melvonor.problemreport.domain.usecases.ProblemReportUseCase
import io.reactivex.Completable

/**
 * Internal, so only code in this module can construct it, even though the interface it implements
 * is public.
 */
internal class ProblemReportCaseImpl(private val repository: ProblemReportRepository) :
    ProblemReportUseCase {

    override fun postProblemReport(problemReport: ProblemReport): Completable {
        return repository.postProblemReport(problemReport)
    }

    override fun getTimerReport(): LiveData<Long> {
        return repository.getTimerReport()
    }

    override fun setTimerReport(timer: Long) {
        repository.setTimerReport(timer)
    }

    override fun deleteTimerReport() {
        repository.deleteTimerReport()
    }

    override fun getDialogState(): LiveData<Boolean> {
        return repository.getDialogState()
    }

    override fun setDialogState(state: Boolean) {
        repository.setDialogState(state)
    }
}
