/*
 * Runs a messaging Completable supplied by a subclass as RxWorker work, and records job start and
 * stop events around it. Subclasses build their call through the shared useCase, which talks to
 * the messaging repository for the base URL passed in the worker's input data.
 */
package com.melvonor.messaging.presentation.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.melvonor.core.eventrecorder.EventRecorderProvider
import com.melvonor.core.eventrecorder.recorders.JobEventRecorder
import com.melvonor.messaging.data.repository.RepositoryProvider
import com.melvonor.messaging.domain.usecase.implementation.MessagingUseCaseImpl
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

abstract class BaseMessagingWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    companion object {
        const val BASE_URL_KEY = "BASE_URL_KEY"
    }

    /**
     * This is read during construction because useCase needs it. The input data must therefore
     * carry a non-null string under BASE_URL_KEY, or creating the worker throws.
     */
    private val baseUrl: String by lazy { params.inputData.getString(BASE_URL_KEY)!! }
    private val eventRecorder: JobEventRecorder = EventRecorderProvider.jobEventRecorder

    protected val useCase =
        MessagingUseCaseImpl(
            RepositoryProvider(context, baseUrl).messagingRepository
        )

    abstract fun getCall(): Completable

    override fun createWork(): Single<Result> {
        val workerName = this.javaClass.name
        val workerId = id.toString()
        // Each event recording is subscribed separately on the IO scheduler and is not awaited by
        // the returned Single.
        eventRecorder.recordJobEventStarting(workerName, workerId)
            .subscribeOn(Schedulers.io()).subscribe()
        var result = Result.success()

        return this.getCall()
            .doOnComplete {
                eventRecorder.recordJobEventStoppingSuccess(workerName, workerId)
                    .subscribeOn(Schedulers.io()).subscribe()
                result = Result.success()
            }
            .doOnError {
                eventRecorder.recordJobEventStoppingFail(workerName, workerId)
                    .subscribeOn(Schedulers.io()).subscribe()
                result = Result.failure()
            }.andThen(Single.just(result))
    }
}
