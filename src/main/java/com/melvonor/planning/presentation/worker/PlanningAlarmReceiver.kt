/*
 * Turns a planning alarm broadcast into a notification that opens a video link. When the user is
 * logged in and the intent carries a bundle with a link, it reads the title, link and id, builds
 * localized text, and posts the result through the notification helper. The key constants in the
 * companion object are the names senders must use to fill that bundle.
 */
package com.melvonor.planning.presentation.worker

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvonor.core.notification.presentation.NotificationHelperProvider
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.core.utils.LoginUtils
import com.melvonor.planning.R

class PlanningAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts that arrive while the user is logged out are dropped without a notification.
        if (LoginUtils.isLogged(context).not()) return
        intent.getBundleExtra(BUNDLE_KEY)?.let { bundle ->
            val title = bundle.getString(TITLE_KEY)
            // A missing link skips the notification entirely, while a missing title is passed as
            // null into the formatted body.
            val link = bundle.getString(LINKS_KEY) ?: return@let
            // getInt yields 0 when ID is absent. The id serves as both the notification id and the
            // PendingIntent request code, so FLAG_CANCEL_CURRENT cancels an earlier PendingIntent
            // for an alarm with the same id.
            val id = bundle.getInt(ID_KEY)

            val notificationTitle = context.getString(R.string.planning_visio_notification_title)
            val notificationDescription = context.getString(R.string.planning_visio_notification_body, title)
            // Prefix a scheme when the link has none
            val url = if (link?.startsWith("http://") == true || link?.startsWith("https://") == true) link else "http://$link"
            val notification = NotificationContentUi(
                id = id,
                drawableId = com.melvonor.core.R.drawable.ic_videocam,
                title = notificationTitle,
                message = notificationDescription,
                largeDescription = "",
                pendingIntent = PendingIntent.getActivity(
                    context,
                    id,
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ),
                channelId = "com.melvonor.planning",
                channelName = context.getString(R.string.planning_label)
            )
            NotificationHelperProvider.getNotificationHelper(context).sendNotification(notification)
        }
    }

    companion object {
        private const val TAG = "PlanningAlarmReceiver"
        const val BUNDLE_KEY = "bundle"
        const val TITLE_KEY = "TITLE"
        const val ID_KEY = "ID"
        const val LINKS_KEY = "LINKS"
    }
}
