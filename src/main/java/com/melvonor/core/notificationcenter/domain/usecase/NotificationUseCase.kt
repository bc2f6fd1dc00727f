/*
 * Presentation-facing contract with the same five operations and signatures as
 * NotificationRepository, so an implementation can forward each call directly.
 */
package com.melvonor.core.notificationcenter.domain.usecase

import androidx.lifecycle.LiveData
import com.melvonor.core.notificationcenter.domain.model.NotificationCenter

interface NotificationUseCase {
    fun getNotifications(maxNotification: Int): LiveData<List<NotificationCenter>>
    fun saveNotification(notificationCenter: NotificationCenter) 
    fun deleteNotification(notificationCenter: NotificationCenter) 
    fun countUnseenNotifications(): LiveData<Int> 
    fun deleteAll()
}
