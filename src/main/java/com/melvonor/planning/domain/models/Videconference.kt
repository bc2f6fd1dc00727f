/*
 * Serializable label and url pair, versioned with a fixed serialVersionUID of 1.
 */
package com.melvonor.planning.domain.models

import java.io.Serializable

data class Videconference(
    val label: String,
    val url: String
):Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
