/*
 * Shapes of the JSON that the restaurant call returns, read by the remote restaurant mapper. Every
 * field is nullable except a restaurant's id.
 */
package com.melvonor.crous.data.dataremote.models

/**
 * The app API's envelope around the restaurants of one CROUS; schedule is Monday first.
 */
data class CrousRestaurantListRemote(
    val state: String?,
    val timestamp: String?,
    val response: List<CrousRestaurantRemote>?
)

/**
 * id is the only non-null field here, but it still passes through the nullable domain id.
 */
data class CrousRestaurantRemote(
    val id: String,
    val name: String?,
    val kind: String?,
    val picture: String?,
    val contact: String?,
    val coordinates: CrousCoordinatesRemote?,
    val comment: String?,
    val closed: Boolean?,
    val schedule: List<CrousScheduleRemote>?
)

/**
 * Coordinates stay strings all the way to the map URI.
 */
data class CrousCoordinatesRemote(
    val latitude: String?,
    val longitude: String?
)

data class CrousScheduleRemote(
    val morning: Boolean?,
    val noon: Boolean?,
    val evening: Boolean?
)
