package com.melvonor.messaging.data.datalocal.model

import java.time.ZonedDateTime

/**
 * Data class equality compares the payload lists element by element, in order.
 */
data class MessagingCache(
    val id: Int,
    val payload: List<PayloadCache>,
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
