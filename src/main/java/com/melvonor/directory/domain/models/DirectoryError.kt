/*
 * Carries an optional error code and an optional minimal length, both null by default.
 */
package com.melvonor.directory.domain.models

data class DirectoryError(
    val code: Int? = null,
    val minimalLength: Int? = null,
)
