/*
 * Converts messages between the Room cache model and the domain model in both directions, copying
 * every field unchanged by name. Each message-level function maps its payload list element by
 * element through the payload function, which maps its choices the same way. List order and length
 * are therefore kept, and an empty list stays empty.
 */
package com.melvonor.messaging.data.datalocal.mapper

import com.melvonor.messaging.data.datalocal.model.ChoiceCache
import com.melvonor.messaging.data.datalocal.model.MessagingCache
import com.melvonor.messaging.data.datalocal.model.PayloadCache
import com.melvonor.messaging.domain.model.Choice
import com.melvonor.messaging.domain.model.Messaging
import com.melvonor.messaging.domain.model.Payload

object MessagingCacheMapper {

    /**
     * The nested payload and choice lists are rebuilt through mapPayloadToDomain and
     * mapChoiceToDomain. The answered and notSent flags pass through as the cache object holds
     * them, which for a row Room read were rebuilt from answerId and the BySever columns.
     */
    fun mapMessagingToDomain(messaging: MessagingCache) : Messaging {
        return Messaging(
            id = messaging.id,
            payload = messaging.payload.map { mapPayloadToDomain(it) },
            type = messaging.type,
            received = messaging.received,
            read = messaging.read,
            answered = messaging.answered,
            response = messaging.response,
            dateReceived = messaging.dateReceived,
            notSentReceipt = messaging.notSentReceipt,
            notSentResponse = messaging.notSentResponse,
            notSentRead = messaging.notSentRead
        )
    }

    fun mapPayloadToDomain(payload: PayloadCache) : Payload {
        return Payload(
            lang = payload.lang,
            title = payload.title,
            content = payload.content,
            choices = payload.choices.map { mapChoiceToDomain(it) }
        )
    }

    fun mapChoiceToDomain(choice: ChoiceCache) : Choice {
        return Choice(
            choiceId = choice.choiceId,
            text = choice.text
        )
    }

    /**
     * Mirrors mapMessagingToDomain. The resulting entity derives answerId and the BySever values
     * from answered and the notSent flags, so a message marked answered gets answerId 0.
     */
    fun mapMessagingToCache(messaging: Messaging) : MessagingCache {
        return MessagingCache(
            id = messaging.id,
            payload = messaging.payload.map { mapPayloadToCache(it) },
            type = messaging.type,
            received = messaging.received,
            read = messaging.read,
            answered = messaging.answered,
            response = messaging.response,
            dateReceived = messaging.dateReceived,
            notSentReceipt = messaging.notSentReceipt,
            notSentResponse = messaging.notSentResponse,
            notSentRead = messaging.notSentRead
        )
    }

    fun mapPayloadToCache(payload: Payload) : PayloadCache {
        return PayloadCache(
            lang = payload.lang,
            title = payload.title,
            content = payload.content,
            choices = payload.choices.map { mapChoiceToCache(it) }
        )
    }

    fun mapChoiceToCache(choice: Choice) : ChoiceCache {
        return ChoiceCache(
            choiceId = choice.choiceId,
            text = choice.text
        )
    }

}
