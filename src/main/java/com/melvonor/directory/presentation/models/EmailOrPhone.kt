/*
 * Plain serializable label and value pair, both nullable, with no display state.
 */
package com.melvonor.directory.presentation.models

import java.io.Serializable

data class EmailOrPhone(
    val label: String?,
    val value: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
