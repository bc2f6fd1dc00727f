/*
 * Holds a name, alias and place type, the last mapped by Moshi from the JSON key "placeType.name".
 */
package com.melvonor.visioglobe.presentation.models

import com.squareup.moshi.Json
import java.io.Serializable

data class VisioMoveCustomData(
    var name: String? = null,
    var alias: String? = null,
    @Json(name = "placeType.name") var placeType: String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
