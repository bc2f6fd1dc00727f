/*
 * Error payload with an optional message and metadata; the defaults let Moshi leave absent keys
 * null.
 */
package com.melvonor.directory.data.dataremote.models

import com.squareup.moshi.Json

data class DirectoryErrorRemote(
    val message: String? = null,
    val metadata: DirectoryErrorMetadataRemote? = null,
) {
    data class DirectoryErrorMetadataRemote(
        @Json(name = "minimal_length") val minimalLength: Int? = null,
    )
}
