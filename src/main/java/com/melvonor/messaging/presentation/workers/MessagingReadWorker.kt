package com.melvonor.messaging.presentation.workers

import android.content.Context
import androidx.work.WorkerParameters
import io.reactivex.Completable

/**
 * Sends again the reads that could not reach the server.
 */
class MessagingReadWorker(context: Context, params: WorkerParameters) : BaseMessagingWorker(context, params) {
    override fun getCall(): Completable = useCase.sendReadingConfirmationIfNeeded()
}
