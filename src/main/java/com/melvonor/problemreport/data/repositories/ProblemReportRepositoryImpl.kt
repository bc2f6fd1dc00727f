/*
 * Implements the problem-report repository by sending reports over the network and passing timer
 * and dialog-state storage through to the local service. A report is mapped to its remote model
 * and posted to the path, with headers, from RemoteConfigObject. HTTP status errors are turned
 * into core exception types, and the response body is dropped, so callers see only completion or
 * an error. The timer and dialog methods are plain pass-throughs, and the class keeps no state
 * beyond its two services and the config.
 */
package com.melvonor.problemreport.data.repositories

import androidx.lifecycle.LiveData

import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.dataremote.exceptions.NotValidCodeException
import com.melvonor.core.data.dataremote.exceptions.OnWaitCodeException
import com.melvonor.core.data.dataremote.exceptions.UnKnowCodeException
import com.melvonor.problemreport.data.datalocal.services.ProblemReportLocalService
import com.melvonor.problemreport.data.dataremote.mappers.ProblemReportRemoteMapper
import com.melvonor.problemreport.data.dataremote.services.ProblemReportRemoteService
import com.melvonor.problemreport.domain.boundaries.ProblemReportRepository
import com.melvonor.problemreport.domain.models.ProblemReport

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.HttpException

class ProblemReportRepositoryImpl(
    private val remoteService: ProblemReportRemoteService,
    private val localService: ProblemReportLocalService,
    private val config: RemoteConfigObject,
) : ProblemReportRepository {

    override fun postProblemReport(problemReport: ProblemReport): Completable {
        return remoteService.postProblemRemote(
            config.path,
            config.headers,
            ProblemReportRemoteMapper.mapToRemote(problemReport)
        ).onErrorResumeNext {
            var error = it
            // Only an HttpException is translated: 400 becomes NotValidCodeException, 429 becomes
            // OnWaitCodeException, and any other status, for example 500, becomes
            // UnKnowCodeException(500). Other errors, such as I/O failures, pass through
            // unchanged.
            if (it is HttpException) {
                error = when (it.code()) {
                    400 -> NotValidCodeException(400)
                    429 -> OnWaitCodeException(429)
                    else -> UnKnowCodeException(it.code())
                }
            }
            Single.error(error)
        }.ignoreElement()
    }

    override fun getTimerReport(): LiveData<Long> {
        return localService.getTimerReport()
    }

    override fun setTimerReport(timer: Long) {
        localService.setTimerReport(timer)
    }

    override fun deleteTimerReport() {
        localService.deleteTimerReport()
    }

    override fun getDialogState(): LiveData<Boolean> {
        return localService.getDialogState()
    }

    override fun setDialogState(state: Boolean) {
        localService.setDialogState(state)
    }
}
