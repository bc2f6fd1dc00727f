/*
 * Converts domain notifications to UI models one-to-one, keeping order and copying every field
 * directly except type.
 */
package com.melvonor.core.notificationcenter.presentation.mapper

import com.melvonor.core.notificationcenter.domain.model.NotificationCenter
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterTypeUi
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterUi
import com.melvonor.core.presentation.mappers.DomainMapper

object NotificationDomainMapper : DomainMapper<List<NotificationCenter>, List<NotificationCenterUi>> {
    override fun mapToUi(data: List<NotificationCenter>): List<NotificationCenterUi> {
        // The type is matched by ordinal, so the domain enum must declare the same categories in
        // the same order; an ordinal past the UI enum's eight constants gives a null type.
        return data.map { item ->

            val type: NotificationCenterTypeUi? = item.type?.let { NotificationCenterTypeUi.valueFromOrdinal(it.ordinal) }

            return@map NotificationCenterUi(
                item.id,
                type,
                item.items,
                item.date,
                item.isSeen
            )
        }
    }
}
