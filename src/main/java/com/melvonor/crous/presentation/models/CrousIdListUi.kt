package com.melvonor.crous.presentation.models

/**
 * The CROUS offered in the selector, in the server's order.
 */
data class CrousIdListUi(
    val response: List<CrousIdUi?>? = null
)

data class CrousIdUi(
    val id: String? = null,
    val name: String? = null
)
