/*
 * Holds a timestamp and the top-level grades tree for display.
 */
package com.melvonor.grades.presentation.models

data class GradesListUi(val timestamp: String, val gradesListUi: List<GradesUi>)
