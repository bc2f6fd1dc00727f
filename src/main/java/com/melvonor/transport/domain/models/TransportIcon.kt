/*
 * Holds a transport's label, colours, names and TransportType.
 */
package com.melvonor.transport.domain.models

data class TransportIcon(
    val backgroundColor: String,
    val label: String,
    val textColor: String,
    val names: List<String>,
    val type: TransportType
) {
    /**
     * Each string equals the value of the same-named TransportType constant; DEFAULT has none
     * here.
     */
    companion object {
        const val BASE = "base"
        const val BUS = "bus"
        const val METRO = "metro"
        const val RER = "rer"
        const val TRAM = "tram"
    }
}
