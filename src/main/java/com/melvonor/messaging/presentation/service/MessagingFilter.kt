/*
 * Narrows a message's payload to the entries in the device language or the given default language.
 */
package com.melvonor.messaging.presentation.service

import com.melvonor.messaging.domain.model.Messaging

import java.util.Locale

object MessagingFilter {
    fun filter(messaging: Messaging, defaultLanguage: String, language: String = Locale.getDefault().language): Messaging {
        // Only the entry's lang is lowercased; for example, langs de, EN and fr with device
        // language en and default fr keep EN and fr.
        val payloadFiltered = messaging.payload.filter {
            it.lang.lowercase(Locale.getDefault()) == language || it.lang.lowercase(Locale.getDefault()) == defaultLanguage
        }
        return Messaging(id = messaging.id,
            payload = payloadFiltered.ifEmpty { listOf(messaging.payload.first()) },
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
}
