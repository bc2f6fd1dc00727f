/*
 * Holds a position as nullable latitude and longitude strings.
 */
package com.melvonor.transport.data.dataremote.models

data class TransportCoordinatesRemote(
    val latitude: String?,
    val longitude: String?
)
