/*
 * Build tracks keyed by their exact, case-sensitive track string; fromValue throws
 * IllegalArgumentException for null or unknown values.
 */
package com.melvonor.core.utils

enum class TrackType(val track: String) {
    ALPHA("alpha"),
    BRAVO("Bravo"),
    PRODUCTION("production");

    companion object {
        fun fromValue(value: String?): TrackType =
            values().firstOrNull { it.track == value }
                ?: throw IllegalArgumentException(value)
    }
}
