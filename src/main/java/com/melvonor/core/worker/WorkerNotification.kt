package com.melvonor.core.worker

import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem

/**
 * A worker that posts a notification about changed items T; [serializeData] writes them as the
 * notification's stored data.
 */
interface WorkerNotification<T> {
    fun serializeData(list: List<NotificationUpdateItem<T>>): String
}
