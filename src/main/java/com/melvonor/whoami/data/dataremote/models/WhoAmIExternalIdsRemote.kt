/*
 * Decoded externalIds object of the profile answer; isic is null unless given.
 */
package com.melvonor.whoami.data.dataremote.models

data class WhoAmIExternalIdsRemote(
    val isic: String? = null
)
