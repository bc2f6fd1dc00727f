/*
 * Pairs a non-null timestamp string with the entries that a directory search returns.
 */
package com.melvonor.quickaccess.domain.models

data class DirectoryList (
    val timestamp : String,
    val directoryList: List<Directory>
)
