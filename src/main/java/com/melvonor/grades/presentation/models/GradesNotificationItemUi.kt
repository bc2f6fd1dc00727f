/*
 * Wraps grades as notification list items and defines when two of them are the same item and when
 * their shown content matches.
 */
package com.melvonor.grades.presentation.models

import com.melvonor.core.notification.presentation.model.NotificationItemUi

sealed class GradesNotificationItemUi : NotificationItemUi() {
    data class GradesItemUi(
        val id: String? = null,
        val title: String? = null,
        val mark: String? = null,
        val creditsObtained: Boolean? = null,
        val comment: String? = null,
        val coefficient: Float? = null,
        val credits: Float? = null,
        val creditsMax: Float? = null,
        val children: List<GradesUi?>? = null,
        var parentId: String? = null,
        var breadcrumbGradesInfo: List<BreadcrumbGradesInfo>? = null
    ) : ItemUi() {

        /**
         * Two GradesItemUi count as the same item when their ids match.
         */
        override fun <T : NotificationItemUi> areItemsTheSame(newItem: T): Boolean =
            newItem is GradesItemUi && id == newItem.id

        /**
         * Content matches on title, comment, mark, parentId and id only, so a change to credits,
         * coefficient, creditsObtained, children or breadcrumbs alone does not count as a content
         * change.
         */
        override fun <T : NotificationItemUi> areContentSame(newItem: T): Boolean =
            (newItem is GradesItemUi
                && title == newItem.title
                && comment == newItem.comment
                && mark == newItem.mark
                && parentId == newItem.parentId
                && id == newItem.id)
    }
}
