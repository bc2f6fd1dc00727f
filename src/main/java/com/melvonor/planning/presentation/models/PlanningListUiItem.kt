/*
 * Groups a list of planning items under a single timestamp string.
 */
package com.melvonor.planning.presentation.models

data class PlanningListUiItem(
    val timestamp: String,
    val planningList:List<PlanningUi>,
)
