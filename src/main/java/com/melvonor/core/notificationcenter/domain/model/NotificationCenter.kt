/*
 * Domain model of one notification; its type, date and seen flag may be null.
 */
package com.melvonor.core.notificationcenter.domain.model

data class NotificationCenter(
    val id: Int,
    val type: NotificationCenterType?,
    val items: String,
    val date: Long?,
    val isSeen: Boolean?
)
