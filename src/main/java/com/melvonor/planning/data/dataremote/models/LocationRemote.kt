/*
 * Wire shape of a planning location, where every field may be absent.
 */
package com.melvonor.planning.data.dataremote.models

data class LocationRemote(
    val uid: String?,
    val name: String?,
    val building: String?
)
