/*
 * Pairs two Android Location values named as south-west and north-east corners.
 */
package fr.cyralin.sdk.domain.local

import android.location.Location

data class PlaceRegionDao(val southWestLocation: Location,
                          val northEstLocation: Location)
