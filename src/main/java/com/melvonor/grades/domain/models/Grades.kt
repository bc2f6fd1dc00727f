/*
 * Domain model for one grade entry: every field is nullable and defaults to null, and children
 * nests entries into a tree.
 */
package com.melvonor.grades.domain.models

data class Grades(
    val id: String? = null,
    val title: String? = null,
    val mark: String? = null,
    val creditsObtained: Boolean? = null,
    val comment: String? = null,
    val coefficient: Float? = null,
    val credits: Float? = null,
    val creditsMax: Float? = null,
    val children: List<Grades>? = null
)
