/*
 * Decoded directory response: state and timestamp strings plus its list of entries.
 */
package com.melvonor.quickaccess.data.dataremote.models

data class DirectoryListRemote(
    val state: String,
    val timestamp: String,
    val response: List<DirectoryRemote>
)
