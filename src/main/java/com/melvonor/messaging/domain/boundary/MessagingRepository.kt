/*
 * Declares the boundary the domain uses to store and deliver messages: list queries come back as
 * LiveData to observe, a lookup by id as a Single, and every send, save or delete as a
 * Completable.
 */
package com.melvonor.messaging.domain.boundary

import androidx.lifecycle.LiveData
import com.melvonor.messaging.domain.model.Messaging
import io.reactivex.Completable
import io.reactivex.Single

interface MessagingRepository {

    /**
     * These three take no message argument, so the implementation alone decides which messages get
     * a confirmation.
     */
    fun sendReadingConfirmationIfNeeded(): Completable
    fun sendReceiptConfirmationIfNeeded(): Completable
    fun sendResponseConfirmationIfNeeded(): Completable

    fun getUnreadMessaging(): LiveData<List<Messaging>>

    fun getMessagingById(id: Int): Single<Messaging>

    fun getAllMessaging(): LiveData<List<Messaging>>

    fun getMessagingSortedByAnswerAndDate(): LiveData<List<Messaging>>
    fun deleteMessaging(): Completable

    fun sendReceipt(messaging: Messaging): Completable

    fun sendMultipleChoiceResponse(messaging: Messaging, choiceId: Int): Completable

    fun sendOpenQuestionResponse(messaging: Messaging, response: String): Completable

    fun sendRead(messaging: Messaging): Completable

    fun saveMessagingSimpleMessageAnswer(messaging: Messaging): Completable
}
