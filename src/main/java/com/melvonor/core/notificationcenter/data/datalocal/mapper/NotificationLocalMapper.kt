/*
 * Converts between Room rows and domain NotificationCenter objects, storing the type as its enum
 * ordinal and reading it back through valueFromOrdinal.
 */
package com.melvonor.core.notificationcenter.data.datalocal.mapper

import com.melvonor.core.notificationcenter.data.datalocal.model.NotificationCenterModel
import com.melvonor.core.notificationcenter.domain.model.NotificationCenter
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType

object NotificationLocalMapper {
    fun mapToDomain(data: List<NotificationCenterModel>): List<NotificationCenter> = data.map {
        NotificationCenter(it.id, it.type?.let { type -> NotificationCenterType.valueFromOrdinal(type) }, it.items, it.date, it.isSeen)
    }

    fun mapToData(notificationCenter: NotificationCenter) = with(notificationCenter) {
        // A null type stays null; otherwise the stored number depends on the order of
        // NotificationCenterType's constants.
        NotificationCenterModel(id, type?.ordinal, items, date, isSeen)
    }
}
