/*
 * Latitude and longitude strings embedded as columns in restaurant rows.
 */
package com.melvonor.crous.data.datalocal.models.datamodels

data class CrousCoordinatesModel(
    val latitude: String?,
    val longitude: String?
)
