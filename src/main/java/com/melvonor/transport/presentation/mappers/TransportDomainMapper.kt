/*
 * Converts domain transport data into UI models field by field. A list keeps its timestamp and
 * maps each transport in order. Each transport sends its coordinates and icon through the helper
 * functions below and copies its other fields unchanged. The helpers are public, so a single
 * transport can be converted without its list.
 */
package com.melvonor.transport.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.transport.domain.models.Transport
import com.melvonor.transport.domain.models.TransportCoordinates
import com.melvonor.transport.domain.models.TransportIcon
import com.melvonor.transport.domain.models.TransportList
import com.melvonor.transport.presentation.models.TransportCoordinatesUi
import com.melvonor.transport.presentation.models.TransportIconUi
import com.melvonor.transport.presentation.models.TransportListUi
import com.melvonor.transport.presentation.models.TransportUi

object TransportDomainMapper : DomainMapper<TransportList, TransportListUi> {
    override fun mapToUi(data: TransportList): TransportListUi {
        return data.run {
            TransportListUi(
                timestamp = timestamp,
                transportList = transportList.map { mapTransportToUi(it) }
            )
        }
    }

    fun mapTransportToUi(transport: Transport): TransportUi {
        return transport.run {
            TransportUi(
                coordinates = mapTransportCoordinatesToUi(coordinates),
                direction = direction,
                icon = mapTransportIconToUi(icon),
                stop = stop,
                delayedSeconds = delayedSeconds,
                expectedTime = expectedTime,
                time = time,
                message = message,
                realTime = realTime
            )
        }
    }

    /**
     * Null coordinates stay null; otherwise latitude and longitude are copied as they are.
     */
    fun mapTransportCoordinatesToUi(coordinates: TransportCoordinates?): TransportCoordinatesUi? {
        return coordinates?.run {
            TransportCoordinatesUi(
                latitude = latitude,
                longitude = longitude
            )
        }
    }

    /**
     * Leading '#' characters are stripped from both colours, so "#12AB34" becomes "12AB34" and a
     * value without '#' is unchanged. dropWhile stops at the first other character, so only the
     * front is trimmed. The icon type is reduced to its value.
     */
    fun mapTransportIconToUi(icon: TransportIcon): TransportIconUi {
        return icon.run {
            TransportIconUi(
                backgroundColor = backgroundColor.dropWhile { it == '#' },
                label = label,
                textColor = textColor.dropWhile { it == '#' },
                names = names,
                type = type.value,
            )
        }
    }

}
