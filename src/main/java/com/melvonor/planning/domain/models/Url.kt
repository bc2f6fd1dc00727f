/*
 * Serializable holder of three link strings, with serialVersionUID fixed at 1.
 */
package com.melvonor.planning.domain.models

import java.io.Serializable

data class Url(
    val syllabus: String,
    val website: String,
    val materials: String
):Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
