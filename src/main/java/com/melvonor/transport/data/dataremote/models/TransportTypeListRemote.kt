/*
 * Same state and timestamp envelope as TransportListRemote, but carrying plain strings.
 */
package com.melvonor.transport.data.dataremote.models

data class TransportTypeListRemote(
    val state: String,
    val timestamp: String,
    val response: List<String>,
)
