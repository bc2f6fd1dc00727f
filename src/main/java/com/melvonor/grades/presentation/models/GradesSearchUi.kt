/*
 * Carries a grade row together with the search query it matched, so search results can reuse the
 * grade display model. The DiffUtil callback takes row identity from the base grade comparison and
 * adds the query to the content check.
 */
package com.melvonor.grades.presentation.models

import androidx.recyclerview.widget.DiffUtil

class GradesSearchUi(
       var query: String? = null,
       id: String? = null,
       title: String? = null,
       mark: String? = null,
       creditsObtained: Boolean? = null,
       comment: String? = null,
       coefficient: Float? = null,
       credits: Float? = null,
       creditsMax: Float? = null,
       children: List<GradesSearchUi>? = null,
       parentId: String? = null,
       containXElement: Int = children?.size ?: 0,
       breadcrumbGradesInfo: List<BreadcrumbGradesInfo>? = null
) : GradesUi(id, title, mark, creditsObtained, comment, coefficient, credits, creditsMax, children, parentId, containXElement, breadcrumbGradesInfo) {
       companion object {
              val DIFF_UTIL = object : DiffUtil.ItemCallback<GradesSearchUi>() {
                     override fun areItemsTheSame(oldItem: GradesSearchUi, newItem: GradesSearchUi) =
                             GradesUi.DIFF_UTIL.areItemsTheSame(oldItem, newItem)

                     // A row whose grade data is unchanged still counts as changed when the query
                     // differs, so the list rebinds it, for example to redraw highlighted text.
                     override fun areContentsTheSame(oldItem: GradesSearchUi, newItem: GradesSearchUi) =
                             oldItem.query == newItem.query && GradesUi.DIFF_UTIL.areContentsTheSame(oldItem, newItem)
              }
       }
}
