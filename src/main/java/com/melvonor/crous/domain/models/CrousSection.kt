/*
 * Immutable section value with an optional title and optional item list.
 */
package com.melvonor.crous.domain.models

data class CrousSection(
    val title: String? = null,
    val items: List<String>? = null
)
