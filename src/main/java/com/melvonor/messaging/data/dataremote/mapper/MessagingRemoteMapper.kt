/*
 * Turns server messages into domain Messaging objects, mapping each payload and then each of its
 * choices. Fields the server never sends are filled with fixed starting values, and the date is
 * the device's current date.
 */
package com.melvonor.messaging.data.dataremote.mapper

import com.melvonor.core.data.service.DateService
import com.melvonor.core.data.service.implementation.DateServiceImpl
import com.melvonor.messaging.data.dataremote.model.ChoiceRemote
import com.melvonor.messaging.data.dataremote.model.MessagingRemote
import com.melvonor.messaging.data.dataremote.model.PayloadRemote
import com.melvonor.messaging.domain.model.Choice
import com.melvonor.messaging.domain.model.Messaging
import com.melvonor.messaging.domain.model.Payload

class MessagingRemoteMapper(private val dateService: DateService) {

    fun mapMessagingToDomain(messaging: MessagingRemote): Messaging {
        // After type, every argument is a constant, except the date, which is taken from
        // dateService when mapping rather than from the server.
        return Messaging(
            messaging.id,
            messaging.payload.map { mapPayloadToDomain(it) },
            messaging.type,
            true,
            false,
            false,
            "",
            dateService.getCurrentDate(),
            false,
            false,
            false
        )
    }

    /**
     * Choices keep their server order, and an empty list stays empty.
     */
    fun mapPayloadToDomain(payload: PayloadRemote): Payload {
        return Payload(
            payload.lang,
            payload.title,
            payload.content,
            payload.choices.map { mapChoiceToDomain(it) }
        )
    }

    fun mapChoiceToDomain(choice: ChoiceRemote): Choice {
        return Choice(
            choice.choiceId,
            choice.text
        )
    }

    companion object {
        /**
         * Builds a mapper with a DateServiceImpl, for callers that inject nothing.
         */
        fun create() = MessagingRemoteMapper(DateServiceImpl())
    }

}
