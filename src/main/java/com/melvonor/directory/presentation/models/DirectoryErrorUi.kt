/*
 * Holds an optional error code and an optional minimal length, both null by default.
 */
package com.melvonor.directory.presentation.models

data class DirectoryErrorUi(
    val code: Int? = null,
    val minimalLength: Int? = null
)
