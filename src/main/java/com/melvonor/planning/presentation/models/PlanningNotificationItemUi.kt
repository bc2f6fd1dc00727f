/*
 * A notification-list row for one planning entry. When the list is diffed, rows are matched by uid
 * and count as unchanged only when every field is equal.
 */
package com.melvonor.planning.presentation.models

import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.planning.domain.models.Links
import com.melvonor.planning.domain.models.Location

sealed class PlanningNotificationItemUi : NotificationItemUi() {
    data class PlanningItemUi(
        val uid: String,
        val dtstart: String,
        val dtend: String,
        val summary: String,
        val locations: List<Location>,
        val teachers: List<String>,
        val links: Links?
    ) : ItemUi() {

        /**
         * Only another PlanningItemUi with the same uid counts as the same row, so a changed
         * summary or time still matches the existing row.
         */
        override fun <T : NotificationItemUi> areItemsTheSame(newItem: T): Boolean =
            newItem is PlanningItemUi && uid == newItem.uid

        /**
         * Data-class equality compares all seven fields, including the locations and teachers
         * lists and the nullable links.
         */
        override fun <T : NotificationItemUi> areContentSame(newItem: T): Boolean = this == newItem
    }
}
