/*
 * Implements MessagingUseCase by passing every call straight to MessagingRepository. It adds no
 * threading, caching or error handling, so the repository's own scheduling and failure behaviour
 * is what callers get. MessagingViewModelFactory builds it with the repository from
 * RepositoryProvider.
 */
package com.melvonor.messaging.domain.usecase.implementation

import com.melvonor.messaging.domain.boundary.MessagingRepository
import com.melvonor.messaging.domain.model.Messaging
import com.melvonor.messaging.domain.usecase.MessagingUseCase

/**
 * Thin delegate to MessagingRepository.
 */
class MessagingUseCaseImpl(
    private val messagingRepository: MessagingRepository
) : MessagingUseCase {
    /**
     * LiveData and Single results come back from the repository untouched.
     */
    override fun getMessagingSortedByAnswerAndDate() = messagingRepository.getMessagingSortedByAnswerAndDate()
    override fun getUnreadMessaging() = messagingRepository.getUnreadMessaging()
    override fun getMessagingById(id: Int) = messagingRepository.getMessagingById(id)

    /**
     * The send calls return the repository's Completable as is; nothing runs until a caller
     * subscribes.
     */
    override fun sendReceipt(messaging: Messaging) = messagingRepository.sendReceipt(messaging)
    override fun sendRead(messaging: Messaging) = messagingRepository.sendRead(messaging)
    override fun saveMessagingSimpleMessageAnswer(messaging: Messaging) =
        messagingRepository.saveMessagingSimpleMessageAnswer(messaging)
    override fun sendMultipleChoiceResponse(messaging: Messaging, choiceId: Int) =
        messagingRepository.sendMultipleChoiceResponse(messaging, choiceId)
    override fun sendOpenQuestionResponse(messaging: Messaging, response: String) =
        messagingRepository.sendOpenQuestionResponse(messaging, response)

    /**
     * The retry calls used by the workers, again passed through unchanged.
     */
    override fun sendReceiptConfirmationIfNeeded() = messagingRepository.sendReceiptConfirmationIfNeeded()
    override fun sendReadingConfirmationIfNeeded() = messagingRepository.sendReadingConfirmationIfNeeded()
    override fun sendResponseConfirmationIfNeeded() = messagingRepository.sendResponseConfirmationIfNeeded()
}
