/*
 * Holds one entry's text, time strings, people and links. Only dayDuration and dayNumber can
 * change after construction, and both default to 1.
 */
package com.melvonor.planning.domain.models

import java.io.Serializable

data class Planning(
    val uid: String,
    val summary: String,
    val description: String,
    val dtstart: String,
    val dtend: String,
    val timezone: String,
    val locations: List<Location>,
    val teachers: List<String>,
    val teacherUid: String?,
    val color: String?,
    val campus: Campus?,
    val url: Url?,
    val links: Links?,
    var dayDuration: Int = 1,
    var dayNumber: Int = 1
):Serializable {
    companion object {
        /**
         * An explicit id stops the JVM from deriving one from the class shape during
         * deserialization.
         */
        private const val serialVersionUID: Long = 1
    }
}
