/*
 * Pairs a list of grades with a timestamp string; neither may be null.
 */
package com.melvonor.grades.domain.models

data class GradesList(
    val timestamp: String,
    val gradesList: List<Grades>
)
