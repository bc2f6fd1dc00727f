/*
 * One labelled value, used by DirectoryRemote for email and phone entries.
 */
package com.melvonor.directory.data.dataremote.models

data class DirectoryEmailRemote(
    val label: String?,
    val value: String?,
)
