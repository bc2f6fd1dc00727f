/*
 * Implements the notification use case by forwarding each call unchanged to the injected
 * NotificationRepository. Reads return the repository's LiveData directly, and writes pass
 * straight through, with no validation, filtering or threading added here.
 */
package com.melvonor.core.notificationcenter.domain.usecase.implementation

import androidx.lifecycle.LiveData
import com.melvonor.core.notificationcenter.domain.boundaries.NotificationRepository
import com.melvonor.core.notificationcenter.domain.model.NotificationCenter
import com.melvonor.core.notificationcenter.domain.usecase.NotificationUseCase

class NotificationUseCaseImpl(private val repository: NotificationRepository) :
    NotificationUseCase {
    /**
     * maxNotification is passed on as given, so how a zero or negative limit behaves is up to the
     * repository.
     */
    override fun getNotifications(maxNotification: Int): LiveData<List<NotificationCenter>> =
        repository.getNotifications(maxNotification)

    override fun saveNotification(notificationCenter: NotificationCenter) {
        repository.saveNotification(notificationCenter)
    }

    override fun deleteNotification(notificationCenter: NotificationCenter) {
        repository.deleteNotification(notificationCenter)
    }

    override fun countUnseenNotifications(): LiveData<Int> = repository.countUnseenNotifications()

    override fun deleteAll() {
        repository.deleteAll()
    }


}
