/*
 * Groups the next-lesson text with planning items and two header lists that start empty and can be
 * reassigned.
 */
package com.melvonor.planning.presentation.models

data class PlanningDashboardUi(
    val nextLesson: String,
    val planningList:List<PlanningUi>,
    var headerLabelList:List<String> = ArrayList(),
    var headerDateList:List<String> = ArrayList(),
)
