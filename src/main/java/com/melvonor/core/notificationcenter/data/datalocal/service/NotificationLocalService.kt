/*
 * Room DAO over notification_center: rows are inserted, marked seen, trimmed to the newest N and
 * counted while unseen. The list and the unseen count come back as LiveData, which Room refreshes
 * when the table changes.
 */
package com.melvonor.core.notificationcenter.data.datalocal.service

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.melvonor.core.notificationcenter.data.datalocal.model.NotificationCenterModel

@Dao
interface NotificationLocalService {
    /** The newest first. */
    @Query("SELECT * FROM notification_center ORDER BY date DESC, id DESC LIMIT :maxNotification")
    fun getNotifications(maxNotification: Int): LiveData<List<NotificationCenterModel>>

    /**
     * Sets the flag to 1 even on a row already seen; an unknown id updates nothing.
     */
    @Query("UPDATE notification_center SET isSeen = 1 WHERE id = :id")
    fun setSeen(id: Int)

    /** Keeps only the newest maxNotification rows. */
    @Query("DELETE FROM notification_center WHERE id NOT IN (SELECT id FROM notification_center ORDER BY date DESC, id DESC LIMIT :maxNotification)")
    fun cleanOldData(maxNotification: Int)

    @Insert
    fun saveNotification(notification: NotificationCenterModel)

    @Delete
    fun deleteNotification(notification: NotificationCenterModel)

    /**
     * A null isSeen counts as unseen, the same as 0.
     */
    @Query("SELECT COUNT(*) FROM notification_center WHERE isSeen IS NULL OR isSeen = 0")
    fun countUnseenNotifications(): LiveData<Int>

    @Query("DELETE FROM notification_center")
    fun deleteAll()
}
