package com.melvonor.crous.data.dataremote.models

/**
 * The app API's envelope around the list of CROUS.
 */
data class CrousIdListRemote(
    val state: String?,
    val timestamp: String?,
    val response: List<CrousIdRemote>?
)

data class CrousIdRemote(
    val id: String?,
    val name: String?
)
