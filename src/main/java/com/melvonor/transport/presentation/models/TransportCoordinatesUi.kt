/*
 * Serializable pair of optional latitude and longitude strings, with a helper that compares both
 * fields.
 */
package com.melvonor.transport.presentation.models

import java.io.Serializable

data class TransportCoordinatesUi (
        val latitude: String?,
        val longitude: String?
        ): Serializable {
            companion object {
                /**
                 * Fixed version id for Java serialization of this class.
                 */
                private const val serialVersionUID: Long = 1
                /**
                 * Null equals null here, so two unknown positions match.
                 */
                fun areContentsTheSame(oldItem: TransportCoordinatesUi, newItem: TransportCoordinatesUi): Boolean {
                    return oldItem.latitude == newItem.latitude &&
                            oldItem.longitude == newItem.longitude
                }
            }
        }
