/*
 * Builds a new NotificationHelper for the given context on each call.
 */
package com.melvonor.core.notification.presentation

import android.content.Context

object NotificationHelperProvider {
    fun getNotificationHelper(context: Context) = NotificationHelper(context)
}
