/*
 * Groups three non-null strings: syllabus, website and materials links.
 */
package com.melvonor.planning.data.dataremote.models

data class UrlRemote(
    val syllabus: String,
    val website: String,
    val materials: String
)
