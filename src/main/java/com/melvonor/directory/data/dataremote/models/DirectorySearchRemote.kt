/*
 * Response envelope that carries a list of DirectoryRemote entries with their state and timestamp.
 */
package com.melvonor.directory.data.dataremote.models

data class DirectorySearchRemote(
    val state: String,
    val timestamp: String,
    val response: List<DirectoryRemote>,
)
