/*
 * Pairs a timestamp string with the departure rows shown for it.
 */
package com.melvonor.transport.presentation.models

data class TransportListUi(
    val timestamp: String,
    val transportList: List<TransportUi>
)
