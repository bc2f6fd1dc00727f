/*
 * Pairs an optional label with an optional value for one email or phone entry.
 */
package com.melvonor.directory.domain.models

data class DirectoryEmailOrPhone(
    val label: String?,
    val value: String?,
)
