/*
 * Pairs a value of any type with whether it was added, updated or deleted.
 */
package com.melvonor.core.notificationcenter.presentation.model

data class NotificationUpdateItem<T>(
    val type: NotificationUpdateType,
    val item: T
) {
    enum class NotificationUpdateType {
        ADDED,
        UPDATED,
        DELETED
    }
}
