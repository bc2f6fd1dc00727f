/*
 * Wraps a list of directory records together with a timestamp string.
 */
package com.melvonor.directory.domain.models

data class DirectoryList(
    val timestamp: String,
    val response: List<Directory>,
)
