/*
 * Domain contract for notification storage: reads are exposed as observable LiveData and writes as
 * plain calls.
 */
package com.melvonor.core.notificationcenter.domain.boundaries

import androidx.lifecycle.LiveData
import com.melvonor.core.notificationcenter.domain.model.NotificationCenter

interface NotificationRepository {
    /**
     * In NotificationRepositoryImpl, each emission also marks the items as seen and trims storage
     * to maxNotification.
     */
    fun getNotifications(maxNotification: Int): LiveData<List<NotificationCenter>>
    fun saveNotification(notificationCenter: NotificationCenter)
    fun deleteNotification(notificationCenter: NotificationCenter)
    fun countUnseenNotifications(): LiveData<Int>
    fun deleteAll()
}
