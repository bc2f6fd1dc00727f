package com.melvonor.crous.domain.models

/**
 * One restaurant of a CROUS. The schedule is Monday first, one entry a day; isFav tells a saved
 * favourite from a restaurant read from the server.
 */
data class CrousRestaurant(
    val id: String? = null,
    val name: String? = null,
    val kind: String? = null,
    val picture: String? = null,
    val contact: String? = null,
    val coordinates: CrousCoordinates? = null,
    val comment: String? = null,
    val closed: Boolean? = null,
    val schedule: List<CrousSchedule>? = null,
    val isFav: Boolean = false
)

data class CrousCoordinates(
    val latitude: String? = null,
    val longitude: String? = null
)

data class CrousSchedule(
    val morning: Boolean = false,
    val noon: Boolean = false,
    val evening: Boolean = false
)
