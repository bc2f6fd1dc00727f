/*
 * One directory entry; uid is the only required field, and everything else is nullable.
 */
package com.melvonor.directory.data.dataremote.models

import com.squareup.moshi.Json

data class DirectoryRemote(
    val uid: String,
    val id: String?,
    val picture: String?,
    val name: String?,
    val company: String?,
    val type: String?,
    val title: String?,
    val department: String?,
    val email: List<DirectoryEmailRemote>?,
    val phone: List<DirectoryEmailRemote>?,
    @Json(name = "location") val address: String?,
    @Json(name = "location_id") val addressId: String?,
)
