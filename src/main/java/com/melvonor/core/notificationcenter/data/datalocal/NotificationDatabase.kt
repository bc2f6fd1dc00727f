/*
 * Room database holding the single notification_center table at schema version 1, with no exported
 * schema; NotificationLocalService is its one DAO.
 */
package com.melvonor.core.notificationcenter.data.datalocal

import androidx.room.Database
import androidx.room.RoomDatabase
import com.melvonor.core.notificationcenter.data.datalocal.model.NotificationCenterModel
import com.melvonor.core.notificationcenter.data.datalocal.service.NotificationLocalService

@Database(entities = [NotificationCenterModel::class], version = 1, exportSchema = false)
abstract class NotificationDatabase : RoomDatabase() {
    abstract fun notificationLocalService(): NotificationLocalService
}
