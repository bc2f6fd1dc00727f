/*
 * Declares local storage for a problem-report dialog flag and timer, with each setter paired with
 * an observable LiveData getter.
 */
package com.melvonor.problemreport.data.datalocal.services

import androidx.lifecycle.LiveData

interface ProblemReportLocalService {

    // Problem Report Dialog
    fun setDialogState(state: Boolean)
    fun getDialogState(): LiveData<Boolean>

    // Problem Report Timer
    fun setTimerReport(timer: Long)
    fun getTimerReport(): LiveData<Long>
    fun deleteTimerReport()
}
