/*
 * One breadcrumb step naming a grade and its parent, Java-serializable with a fixed version id.
 */
package com.melvonor.grades.presentation.models

import java.io.Serializable

data class BreadcrumbGradesInfo(
    val title: String?,
    val id: String?,
    val parentId: String?
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
