package com.melvonor.core.notificationcenter.data.datalocal.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * type is the ordinal of NotificationCenterType; items the module's serialized JSON.
 */
@Entity(tableName = "notification_center")
data class NotificationCenterModel(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val type: Int?,
    val items: String,
    val date: Long?,
    val isSeen: Boolean?
)
