/*
 * Wire shape of a planning entry's links, as three nullable lists; lms reuses MiscRemote.
 */
package com.melvonor.planning.data.dataremote.models

data class LinksRemote(
    val videconferences: List<VideconferenceRemote>?,
    val miscs: List<MiscRemote>?,
    val lms: List<MiscRemote>?
)
