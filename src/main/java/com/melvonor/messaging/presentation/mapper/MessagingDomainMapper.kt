/*
 * Converts messaging records between the domain and UI models in both directions, rebuilding each
 * messaging, its payload list and each payload's choice list field by field. The list entry points
 * map element by element, so order is kept and an empty list gives an empty list. The UI direction
 * fulfils the DomainMapper contract, while the domain direction is offered as extra functions.
 */
package com.melvonor.messaging.presentation.mapper

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.messaging.domain.model.Choice
import com.melvonor.messaging.domain.model.Messaging
import com.melvonor.messaging.domain.model.Payload
import com.melvonor.messaging.presentation.model.ChoiceUi
import com.melvonor.messaging.presentation.model.MessagingUi
import com.melvonor.messaging.presentation.model.PayloadUi

/**
 * Mapper class between messaging domain layer model and UI model
 */
object MessagingDomainMapper : DomainMapper<List<Messaging>, List<MessagingUi>> {

    override fun mapToUi(data: List<Messaging>): List<MessagingUi> {
        return data.map { mapMessagingToUi(it) }
    }

    fun mapMessagingToUi(messaging: Messaging): MessagingUi {
        return with(messaging) {
            // Arguments are positional, so their order must follow the MessagingUi constructor;
            // the domain dateReceived fills the dateTimeReceived slot.
            MessagingUi(id, payload.map { mapPayloadToUi(it) }, type, received, read, answered, response, dateReceived, notSentReceipt, notSentResponse, notSentRead)
        }
    }

    fun mapPayloadToUi(payload: Payload): PayloadUi {
        return with(payload) {
            PayloadUi(lang, title, content, choices.map { mapChoiceToUi(it) })
        }
    }

    fun mapChoiceToUi(choice: Choice): ChoiceUi {
        return with(choice) {
            ChoiceUi(choiceId, text)
        }
    }

    fun mapToDomain(data: List<MessagingUi>): List<Messaging> {
        return data.map { mapMessagingToDomain(it) }
    }

    fun mapMessagingToDomain(messagingUi: MessagingUi): Messaging {
        return with(messagingUi) {
            // This mirrors the UI mapping, and the UI dateTimeReceived goes back into the domain
            // date slot by position.
            Messaging(id, payload.map { mapPayloadToDomain(it) }, type, received, read, answered, response, dateTimeReceived, notSentReceipt, notSentResponse, notSentRead)
        }
    }

    fun mapPayloadToDomain(payload: PayloadUi): Payload {
        return with(payload) {
            Payload(lang, title, content, choices.map { mapChoiceToDomain(it) })
        }
    }

    fun mapChoiceToDomain(choice: ChoiceUi): Choice {
        return with(choice) {
            Choice(choiceId, text)
        }
    }
}
