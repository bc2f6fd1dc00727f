/*
 * Connects the domain NotificationRepository to the local notification service, and uses
 * NotificationLocalMapper to convert models in both directions. Reading the list is the only call
 * with side effects: each emission is mapped synchronously, and bookkeeping writes start in the
 * background. Saves, deletes, the unseen count and deleteAll pass straight through.
 */
package com.melvonor.core.notificationcenter.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.melvonor.core.notificationcenter.data.datalocal.mapper.NotificationLocalMapper
import com.melvonor.core.notificationcenter.data.datalocal.service.NotificationLocalService
import com.melvonor.core.notificationcenter.domain.boundaries.NotificationRepository
import com.melvonor.core.notificationcenter.domain.model.NotificationCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationRepositoryImpl(private val localService: NotificationLocalService) : NotificationRepository {
    
    // Each emission marks the loaded notifications as seen and trims the stored ones to maxNotification
    override fun getNotifications(maxNotification: Int): LiveData<List<NotificationCenter>> =
        localService.getNotifications(maxNotification).map {
            // Each emission starts a new fire-and-forget IO coroutine, so the mapped list is
            // returned before these writes finish and still carries the isSeen values it was
            // loaded with.
            CoroutineScope(Dispatchers.IO).launch {
                // Only items whose isSeen is false or null get a setSeen call, with one call per
                // id.
                it.filter { notificationCenterModel ->
                    notificationCenterModel.isSeen != true
                }.forEach { notificationCenterModel ->
                    localService.setSeen(notificationCenterModel.id)
                }
                
                // This runs in the same coroutine after every setSeen call has been made, so
                // trimming always follows the seen updates.
                localService.cleanOldData(maxNotification)
            }
            // The mapping runs inside LiveData.map on the main thread, not in the coroutine.
            NotificationLocalMapper.mapToDomain(it)
        }
    
    /**
     * Domain models are converted to the data model before they are stored or deleted.
     */
    override fun saveNotification(notificationCenter: NotificationCenter) =
        localService.saveNotification(NotificationLocalMapper.mapToData(notificationCenter))
    
    override fun deleteNotification(notificationCenter: NotificationCenter) =
        localService.deleteNotification(NotificationLocalMapper.mapToData(notificationCenter))
    
    override fun countUnseenNotifications(): LiveData<Int> =
        localService.countUnseenNotifications()
    
    override fun deleteAll() =
        localService.deleteAll()
}
