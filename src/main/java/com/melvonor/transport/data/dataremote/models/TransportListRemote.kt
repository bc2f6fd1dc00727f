/*
 * Wraps a list of TransportRemote entries with state and timestamp strings.
 */
package com.melvonor.transport.data.dataremote.models

data class TransportListRemote(
    val state: String,
    val timestamp: String,
    val response: List<TransportRemote>
)
