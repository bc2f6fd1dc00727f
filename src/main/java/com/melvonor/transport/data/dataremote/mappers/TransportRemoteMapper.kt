/*
 * Converts the transport API response into domain models. The list keeps its timestamp and maps
 * each departure, and absent optional texts become empty strings. Coordinates with only one value
 * present are dropped, and icon types are matched against TransportType values, with BASE as the
 * fallback.
 */
package com.melvonor.transport.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.transport.data.dataremote.models.TransportCoordinatesRemote
import com.melvonor.transport.data.dataremote.models.TransportIconRemote
import com.melvonor.transport.data.dataremote.models.TransportListRemote
import com.melvonor.transport.data.dataremote.models.TransportRemote
import com.melvonor.transport.domain.models.Transport
import com.melvonor.transport.domain.models.TransportCoordinates
import com.melvonor.transport.domain.models.TransportIcon
import com.melvonor.transport.domain.models.TransportList
import com.melvonor.transport.domain.models.TransportType

object TransportRemoteMapper : RemoteMapper<TransportListRemote, TransportList> {
    /**
     * The RemoteMapper entry point; mapTransportToDomain is also public and maps a single
     * departure without the list wrapper.
     */
    override fun mapToDomain(dataRemote: TransportListRemote): TransportList =
        TransportList(
            timestamp = dataRemote.timestamp,
            transportList = dataRemote.response.map { mapTransportToDomain(it) }
        )

    /**
     * Absent optional texts become empty strings and an absent realtime flag counts as scheduled.
     */
    fun mapTransportToDomain(transportRemote: TransportRemote): Transport = with(transportRemote) {
        // direction, stop, delayedSeconds and time pass through unchanged, and coordinates stay
        // null when the remote object has none.
        Transport(
            coordinates = coordinates?.let { mapCoordinatesToDomain(it) },
            direction = direction,
            icon = mapIconToDomain(icon),
            stop = stop,
            delayedSeconds = delayedSeconds,
            expectedTime = expectedTime.orEmpty(),
            time = time,
            message = message.orEmpty(),
            realTime = realtime ?: false
        )
    }

    /**
     * Coordinates count only when both values are present.
     */
    private fun mapCoordinatesToDomain(coordinates: TransportCoordinatesRemote): TransportCoordinates? =
        if (coordinates.latitude != null && coordinates.longitude != null)
            /**
             * Both null checks above smart-cast the nullable remote values to non-null here.
             */
            TransportCoordinates(coordinates.latitude, coordinates.longitude)
        else null

    /**
     * An unknown type falls back to BASE.
     */
    private fun mapIconToDomain(icon: TransportIconRemote): TransportIcon = with(icon) {
        // label passes through unchanged, while the colours and names default to empty; an empty
        // colour later falls back to a default in the icon generator.
        TransportIcon(
            backgroundColor = backgroundColor.orEmpty(),
            label = label,
            textColor = textColor.orEmpty(),
            names = names.orEmpty(),
            type = TransportType.values().firstOrNull { it.value == type } ?: TransportType.BASE
        )
    }
}
