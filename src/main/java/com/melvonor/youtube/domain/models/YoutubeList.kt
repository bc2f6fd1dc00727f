/*
 * Pairs the Youtube entries with a timestamp string, and is the type both repository methods emit.
 */
package com.melvonor.youtube.domain.models

data class YoutubeList(val timestamp: String, val youtubeList: List<Youtube>)
