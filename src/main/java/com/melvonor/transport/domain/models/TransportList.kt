/*
 * Groups a list of transports under one timestamp kept as text.
 */
package com.melvonor.transport.domain.models

data class TransportList(
    val timestamp: String,
    val transportList: List<Transport>
)
