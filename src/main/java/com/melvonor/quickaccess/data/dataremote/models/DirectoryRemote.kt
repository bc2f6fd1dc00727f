/*
 * One decoded directory entry. Each property is nullable with a null default, so a missing key
 * leaves the property null, and the Moshi @Json names read location and location_id into address
 * and addressId.
 */
package com.melvonor.quickaccess.data.dataremote.models

import com.squareup.moshi.Json

data class DirectoryRemote(
    val uid: String? = null,
    val id: String? = null,
    val picture: String? = null,
    val name: String? = null,
    val company: String? = null,
    val type: String? = null,
    val title: String? = null,
    val department: String? = null,
    val email: ArrayList<EmailOrPhone>? = null,
    val phone: ArrayList<EmailOrPhone>? = null,
    @Json(name = "location")
    val address: String? = null,
    @Json(name = "location_id")
    val addressId: String? = null,
)
