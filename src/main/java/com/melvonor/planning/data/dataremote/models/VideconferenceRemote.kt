/*
 * Pairs a nullable label with a nullable url string.
 */
package com.melvonor.planning.data.dataremote.models

data class VideconferenceRemote(
    val label: String?,
    val url: String?
)
