/*
 * Carries one message: its payloads, its received, read and answered state, its response text, and
 * flags for confirmations not yet sent.
 */
package com.melvonor.messaging.domain.model

import java.time.ZonedDateTime

data class Messaging(
    val id: Int,
    val payload: List<Payload>,
    val type: String,
    val received: Boolean,
    val read: Boolean,
    val answered: Boolean,
    val response: String,
    val dateReceived: ZonedDateTime,
    val notSentReceipt: Boolean,
    val notSentResponse: Boolean,
    val notSentRead: Boolean
)
