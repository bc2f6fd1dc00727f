/*
 * Domain notification model that implements Java Serializable, so instances can go through object
 * streams.
 */
package com.melvonor.moodle.domain.models

import java.io.Serializable

data class MoodleNotification(val uid: Int, val kind: String? = null,
                              val title: String? = null, val content: String? = null,
                              val date: String? = null, val url: String? = null
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps serialized forms readable after class changes while it
         * stays 1L.
         */
        private const val serialVersionUID: Long = 1L
    }
}
