/*
 * Moshi model of one entry in TransportListRemote, nesting the coordinates and icon models, with
 * @Json mapping the snake_case keys for the delay and expected time.
 */
package com.melvonor.transport.data.dataremote.models

import com.squareup.moshi.Json

data class TransportRemote(
    val coordinates: TransportCoordinatesRemote?,
    val direction: String,
    val icon: TransportIconRemote,
    val stop: String,
    @Json(name = "delayed_seconds")
    val delayedSeconds: Int?,
    @Json(name = "expected_time")
    val expectedTime: String?,
    val time: String,
    val message: String?,
    val realtime: Boolean?
)
