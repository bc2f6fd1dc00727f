package com.melvonor.crous.domain.models

/**
 * The CROUS the app knows, in the order the server gives them.
 */
data class CrousIdList(
    val timestamp: String? = null,
    val response: List<CrousId> = emptyList()
)

data class CrousId(
    val id: String? = null,
    val name: String? = null
)
