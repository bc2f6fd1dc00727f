package com.melvonor.core.notification.presentation.model

import android.app.PendingIntent
import androidx.annotation.DrawableRes

/**
 * A system notification to post: a null channel falls back to the app's own channel.
 */
data class NotificationContentUi(
    val id: Int,
    @DrawableRes val drawableId: Int,
    val title: String,
    val message: String,
    val largeDescription: String?,
    val pendingIntent: PendingIntent?,
    val channelId: String?,
    val channelName: String?
)
