/*
 * Copies grade UI models into notification list items field by field, keeping children, parentId
 * and breadcrumbs but dropping containXElement.
 */
package com.melvonor.grades.presentation.mappers

import com.melvonor.grades.presentation.models.GradesNotificationItemUi
import com.melvonor.grades.presentation.models.GradesUi

object GradesNotificationItemUiMapper {
    fun mapListToNotificationItemUi(list: List<GradesUi>): List<GradesNotificationItemUi.GradesItemUi> =
        list.map { item ->
            mapItemToNotificationItemUi(item)
        }

    /**
     * A null children list stays null, and the children are passed through as GradesUi rather than
     * converted to items.
     */
    fun mapItemToNotificationItemUi(item: GradesUi): GradesNotificationItemUi.GradesItemUi =
        GradesNotificationItemUi.GradesItemUi(
            item.id,
            item.title,
            item.mark,
            item.creditsObtained,
            item.comment,
            item.coefficient,
            item.credits,
            item.creditsMax,
            item.children,
            item.parentId,
            item.breadcrumbGradesInfo
        )
}
