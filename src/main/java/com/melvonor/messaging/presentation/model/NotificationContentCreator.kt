/*
 * Builds the notification view data for one messaging from its first payload, its type and the
 * PendingIntent the caller supplies.
 */
package com.melvonor.messaging.presentation.model

import android.app.PendingIntent
import android.content.Context
import com.melvonor.core.R
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.messaging.domain.model.Messaging
import com.melvonor.messaging.presentation.dialog.MessagingNotificationUiConfig

/**
 * Create Notification view data from a specific Messaging object and a PendingIntent
 */
object NotificationContentCreator {
    /**
     * Title and content come from payload index 0, so the messaging needs at least one payload.
     * The type selects the drawable, and the same messaging label fills both of the last two
     * fields.
     */
    fun createFromMessagingNotification(messaging : Messaging, pendingIntent: PendingIntent, context: Context) : NotificationContentUi {
        return NotificationContentUi(
            messaging.id,
            MessagingNotificationUiConfig.getDrawable(messaging.type),
            messaging.payload[0].title,
            messaging.payload[0].content,
            messaging.type,
            pendingIntent,
            context.getString(R.string.messaging_label),
            context.getString(R.string.messaging_label),
        )
    }
}
