/*
 * Wire shape of a campus; both fields are nullable and may be absent.
 */
package com.melvonor.planning.data.dataremote.models

data class CampusRemote(
    val id: String?,
    val name: String?
)
