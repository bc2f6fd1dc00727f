/*
 * Shows a system notification and records it in the notification centre store, but only when
 * NotificationHelper reports it as sent. The use case and NotificationHelper are built lazily from
 * the constructor context, so neither exists until the first send.
 */
package com.melvonor.core.notificationcenter.utils.helper

import android.content.Context

import com.melvonor.core.notification.presentation.NotificationHelper
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.notificationcenter.domain.usecase.NotificationUseCase

class NotificationCenterHelper(context: Context) {
    private val useCase by lazy { createUseCase(context) }
    private val notificationHelper by lazy { NotificationHelper(context) }

    fun sendNotification(
        notificationContentUi: NotificationContentUi,
        type: NotificationCenterType,
        serializedData: String
    ) {
        // A false result skips saving, so the centre lists only sent notifications. The saved
        // entry is built from type and serializedData alone; notificationContentUi is not passed
        // to the mapper.
        if (notificationHelper.sendNotification(notificationContentUi)) {
            useCase
                .saveNotification(
                    NotificationMapper.contentUiToNotificationCenter(
                        type,
                        serializedData
                    )
                )
        }
    }
}
