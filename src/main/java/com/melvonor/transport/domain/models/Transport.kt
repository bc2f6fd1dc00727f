/*
 * Immutable value for one transport entry; only coordinates and delayedSeconds may be null.
 */
package com.melvonor.transport.domain.models

data class Transport(
    val coordinates: TransportCoordinates?,
    val direction: String,
    val icon: TransportIcon,
    val stop: String,
    val delayedSeconds: Int?,
    val expectedTime: String,
    val time: String,
    val message: String,
    val realTime: Boolean
)
