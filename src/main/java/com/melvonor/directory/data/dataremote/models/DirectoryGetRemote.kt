/*
 * Response envelope that wraps a single DirectoryRemote together with its state and timestamp.
 */
package com.melvonor.directory.data.dataremote.models

data class DirectoryGetRemote(
    val state: String,
    val timestamp: String,
    val response: DirectoryRemote,
)
