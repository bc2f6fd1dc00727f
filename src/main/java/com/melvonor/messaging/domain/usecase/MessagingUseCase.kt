/*
 * Domain contract for messaging: LiveData lists for the inbox views, a Single lookup by id,
 * Completable sends, and the three IfNeeded calls that MessagingReadWorker, MessagingReceiptWorker
 * and MessagingResponseWorker invoke to retry failed sends.
 */
package com.melvonor.messaging.domain.usecase

import androidx.lifecycle.LiveData
import com.melvonor.messaging.domain.model.Messaging
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The inbox lists, the sends of receipts, reads and answers, and their retries.
 */
interface MessagingUseCase {
    /**
     * Observable lists that update when the stored messages change.
     */
    fun getMessagingSortedByAnswerAndDate(): LiveData<List<Messaging>>
    fun getUnreadMessaging(): LiveData<List<Messaging>>
    fun getMessagingById(id: Int): Single<Messaging>

    fun sendReceipt(messaging: Messaging): Completable
    fun sendRead(messaging: Messaging): Completable
    fun saveMessagingSimpleMessageAnswer(messaging: Messaging): Completable
    fun sendMultipleChoiceResponse(messaging: Messaging, choiceId: Int): Completable
    fun sendOpenQuestionResponse(messaging: Messaging, response: String): Completable

    /**
     * Retry entry points, each called by its worker.
     */
    fun sendReceiptConfirmationIfNeeded(): Completable
    fun sendReadingConfirmationIfNeeded(): Completable
    fun sendResponseConfirmationIfNeeded(): Completable
}
