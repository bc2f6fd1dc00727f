/*
 * Flattens a grades tree into a pre-order list of childless copies, each with its parentId and
 * breadcrumb trail set.
 */
@file:JvmName("GradesListUiKt")

package com.melvonor.grades.presentation.models

/**
 * Extract the gradesUi list from the hierarchical one
 */
fun Collection<GradesUi?>.flattenGrades(
    parent: String? = null,
    info: List<BreadcrumbGradesInfo>? = null
):
    ArrayList<GradesUi>? =
    this.filterNotNull().flatMapTo(ArrayList()) { gradesUi ->
        gradesUi.copy().let {
            it.parentId = parent
            val breadcrumbGradesInfo = arrayListOf<BreadcrumbGradesInfo>()
            info?.let { infoList -> breadcrumbGradesInfo.addAll(infoList) }
            // A node joins the trail only as a root, as its own parent or when containXElement is
            // positive, so root A with a plain child B gives both the trail [A].
            if (parent == null || parent == it.id || it.containXElement > 0) {
                breadcrumbGradesInfo.add(BreadcrumbGradesInfo(it.title, it.id, parent))
            }
            it.breadcrumbGradesInfo = breadcrumbGradesInfo
            listOf(it.copy(children = null)) + (it.children?.flattenGrades(it.id, it.breadcrumbGradesInfo) ?: emptyList())
        }
    }
