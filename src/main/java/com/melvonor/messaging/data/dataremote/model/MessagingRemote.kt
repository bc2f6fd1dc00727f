/*
 * Moshi matches these JSON keys to the property names unchanged.
 */
package com.melvonor.messaging.data.dataremote.model

data class MessagingRemote(
    val id: Int,
    val payload: List<PayloadRemote>,
    val type: String
)
