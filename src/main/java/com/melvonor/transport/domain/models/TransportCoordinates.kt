/*
 * Pairs latitude and longitude, both stored as strings rather than numbers.
 */
package com.melvonor.transport.domain.models

data class TransportCoordinates(
    val latitude: String,
    val longitude: String
)
