/*
 * Wire shape of a single link that carries only a nullable URL.
 */
package com.melvonor.planning.data.dataremote.models

data class MiscRemote(
    val url: String?
)
