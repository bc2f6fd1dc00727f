/*
 * Implements the messaging interface by routing between two instances of it. Receipts and reads go
 * to receiptService; both kinds of answer go to responseService. Each call is passed through
 * unchanged, so the two instances decide the actual URLs.
 */
package com.melvonor.messaging.data.dataremote.service.implementation

import com.melvonor.messaging.data.dataremote.service.MessagingRemoteService

/**
 * Sends receipts and reads through the receipt/ service and answers through the response/ service.
 */
class MessagingRemoteServiceImpl(
    private val receiptService: MessagingRemoteService,
    private val responseService: MessagingRemoteService
) : MessagingRemoteService {

    override fun sendReceipt(id: Int) = receiptService.sendReceipt(id)

    override fun postRead(id: Int) = receiptService.postRead(id)

    override fun sendMultipleChoiceResponse(id: Int, body: Map<String, Int>) =
        responseService.sendMultipleChoiceResponse(id, body)

    override fun sendOpenQuestionResponse(id: Int, body: Map<String, String>) =
        responseService.sendOpenQuestionResponse(id, body)
}
