/*
 * Keeps a local copy of each message in step with the server. Each send to the remote service
 * writes its outcome back to the stored row, and sets a notSent flag when the send fails. The
 * IfNeeded methods later read the rows with those flags and send them again through the same
 * methods. Reads go to the local service only, and are mapped from MessagingCache to Messaging.
 * Every write after a send goes through saveMessagingCache, which handles one change at a time.
 */
package com.melvonor.messaging.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.melvonor.messaging.data.datalocal.mapper.MessagingCacheMapper
import com.melvonor.messaging.data.datalocal.model.MessagingCache
import com.melvonor.messaging.data.datalocal.service.MessagingLocalService
import com.melvonor.messaging.data.dataremote.service.MessagingRemoteService
import com.melvonor.messaging.domain.boundary.MessagingRepository
import com.melvonor.messaging.domain.model.Messaging

import io.reactivex.Completable
import io.reactivex.Single

class MessagingRepositoryImpl(
    private val remoteService: MessagingRemoteService,
    private val localService: MessagingLocalService) :
    MessagingRepository {

    /**
     * The cache update runs as a side effect when the remote call ends, and the call's error still
     * reaches the subscriber. Nothing is sent or stored until the Completable is subscribed. A
     * failure leaves notSentReceipt true, so sendReceiptConfirmationIfNeeded picks the row up
     * again.
     */
    override fun sendReceipt(messaging: Messaging): Completable =
        remoteService.sendReceipt(messaging.id)
            .doOnComplete {
                saveMessagingCache(messaging) { it.copy(notSentReceipt = false) }
            }
            .doOnError {
                saveMessagingCache(messaging) { it.copy(notSentReceipt = true) }
            }

    override fun sendRead(messaging: Messaging): Completable =
        remoteService.postRead(messaging.id)
            .doOnComplete {
                // read is set to true whether or not the post succeeds, so the message shows as
                // read locally. Only notSentRead records whether the server still has to be told.
                saveMessagingCache(messaging) { it.copy(read = true, notSentRead = false) }
            }
            .doOnError {
                saveMessagingCache(messaging) { it.copy(read = true, notSentRead = true) }
            }

    override fun sendMultipleChoiceResponse(messaging: Messaging, choiceId: Int): Completable = handleSendResponse(
        messaging,
        choiceId.toString(),
        remoteService.sendMultipleChoiceResponse(
            messaging.id,
            hashMapOf(
                RESPONSE_ID_KEY to choiceId
            )
        )
    )

    override fun sendOpenQuestionResponse(messaging: Messaging, response: String): Completable =
        handleSendResponse(
            messaging,
            response,
            remoteService.sendOpenQuestionResponse(
                messaging.id,
                hashMapOf(
                    RESPONSE_TEXT_KEY to response
                )
            )
        )

    /**
     * The response text is stored on both paths because a retry resends it from the row. For
     * example, choiceId 3 is stored as "3", and sendResponseConfirmationIfNeeded parses it back to
     * 3.
     */
    private fun handleSendResponse(messaging: Messaging, response: String, call: Completable): Completable =
        call.doOnComplete {
            saveMessagingCache(messaging) {
                it.copy(
                    answered = true,
                    response = response,
                    notSentResponse = false
                )
            }
        }.doOnError {
            saveMessagingCache(messaging) {
                it.copy(
                    answered = true,
                    response = response,
                    notSentResponse = true
                )
            }
        }

    override fun getAllMessaging(): LiveData<List<Messaging>> =
        mapToDomain(localService.getAllMessaging())

    override fun getUnreadMessaging(): LiveData<List<Messaging>> =
        localService.getUnreadMessaging().map { messagingCaches ->
            messagingCaches.map { MessagingCacheMapper.mapMessagingToDomain(it) }
        }

    override fun getMessagingById(id: Int): Single<Messaging> =
        localService.getMessagingById(id).map { MessagingCacheMapper.mapMessagingToDomain(it) }

    /**
     * Sorting by the Boolean answered puts false before true, so unanswered messages come first.
     */
    override fun getMessagingSortedByAnswerAndDate(): LiveData<List<Messaging>> =
        localService.getMessagingSortedByDate().map { messagingCaches ->
            // stable sort: keeps the date order inside each answered group
            messagingCaches.map { MessagingCacheMapper.mapMessagingToDomain(it) }
                .sortedBy { it.answered }
        }

    /**
     * An empty list completes at once. flatMapCompletable runs the sends for all rows at the same
     * time. The first failure ends the returned Completable with that error, and sendReceipt still
     * sets the failing row's flag.
     */
    override fun sendReceiptConfirmationIfNeeded(): Completable =
        mapSingleToDomain(localService.getMessagingReceptionNotSent())
            .flattenAsObservable { it }
            .flatMapCompletable { sendReceipt(it) }


    override fun sendReadingConfirmationIfNeeded(): Completable =
        mapSingleToDomain(localService.getMessagingReadingNotSent())
            .flattenAsObservable { it }
            .flatMapCompletable { sendRead(it) }

    override fun sendResponseConfirmationIfNeeded(): Completable =
        mapSingleToDomain(localService.getMessagingResponseNotSent())
            .flattenAsObservable { it }
            .flatMapCompletable {
                // Only these two types are resent. Any other type completes without a call and
                // leaves its notSentResponse flag as it was.
                when (it.type) {
                    "multiplechoice" -> sendMultipleChoiceResponse(it, it.response.toInt())
                    "openquestion" -> sendOpenQuestionResponse(it, it.response)
                    else -> Completable.complete()
                }
            }

    /**
     * fromAction defers the save until subscription and runs it on the subscribing thread.
     */
    override fun saveMessagingSimpleMessageAnswer(messaging: Messaging): Completable = Completable.fromAction {
        saveMessagingCache(messaging) { it.copy(answered = true) }
    }

    override fun deleteMessaging(): Completable = Completable.fromAction { localService.deleteMessaging() }

    companion object {
        /**
         * Keys of the one-entry maps sent as response bodies.
         */
        private const val RESPONSE_ID_KEY = "ResponseID"
        private const val RESPONSE_TEXT_KEY = "ResponseText"
    }

    private fun mapToDomain(call: LiveData<List<MessagingCache>>): LiveData<List<Messaging>> =
        call.map { messagingCaches ->
            messagingCaches.map { messagingCache -> MessagingCacheMapper.mapMessagingToDomain(messagingCache) }
        }

    private fun mapSingleToDomain(call: Single<List<MessagingCache>>): Single<List<Messaging>> =
        call.map { messagingCaches ->
            messagingCaches.map { messagingCache -> MessagingCacheMapper.mapMessagingToDomain(messagingCache) }
        }


    /**
     * Applies the change to the stored row (or, for a message not stored yet, to the one given), so a
     * send that ends later does not undo what another send stored meanwhile from an older copy; one
     * change at a time, so two sends ending together do not read the same row.
     */
    @Synchronized
    private fun saveMessagingCache(messaging: Messaging, change: (MessagingCache) -> MessagingCache) {
        // blockingGet waits for the local read on the thread running the callback, while the lock
        // is held.
        val stored = localService.getMessagingById(messaging.id)
            .onErrorReturn { MessagingCacheMapper.mapMessagingToCache(messaging) }.blockingGet()
        localService.saveMessaging(change(stored))
    }
}
