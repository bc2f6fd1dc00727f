/*
 * Moshi model of an icon, where @Json maps the snake_case keys for the two colour fields.
 */
package com.melvonor.transport.data.dataremote.models

import com.squareup.moshi.Json

data class TransportIconRemote(
    @Json(name = "background_color")
    val backgroundColor: String?,
    val label: String,
    val names: List<String>?,
    @Json(name = "text_color")
    val textColor: String?,
    val type: String
)
