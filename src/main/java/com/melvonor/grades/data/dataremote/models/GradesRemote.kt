/*
 * Holds one grade as read by Moshi, with @Json mapping snake_case keys; every field is nullable
 * and defaults to null, and children nests grades of the same shape.
 */
package com.melvonor.grades.data.dataremote.models

import com.squareup.moshi.Json

data class GradesRemote(
    val id: String? = null,
    val title: String? = null,
    val mark: String? = null,
    @Json(name = "credits_obtained") val creditsObtained: Boolean? = null,
    val comment: String? = null,
    val coefficient: Float? = null,
    val credits: Float? = null,
    @Json(name = "credits_max") val creditsMax: Float? = null,
    @Json(name = "children") val children: List<GradesRemote>? = null
)
