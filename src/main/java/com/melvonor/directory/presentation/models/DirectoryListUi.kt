/*
 * Pairs a timestamp string with the list of directory entries it applies to.
 */
package com.melvonor.directory.presentation.models

data class DirectoryListUi(
    val timestamp: String,
    val directoryList: List<DirectoryUi>
)
