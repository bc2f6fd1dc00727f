package com.melvonor.grades.presentation.adapter

import com.melvonor.grades.presentation.models.BreadcrumbGradesInfo
import com.melvonor.grades.presentation.models.GradesUi

interface GradesListener {

    /**
     * A folder of the shown level was tapped.
     */
    fun onCardClick(grades: GradesUi)

    /**
     * A folder found by the search was tapped; the trail leads from the root to it.
     */
    fun onCardClickSearch(breadcrumbGradesInfo: List<BreadcrumbGradesInfo>, grades: GradesUi)
}
