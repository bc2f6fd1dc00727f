/*
 * Builds and posts system notifications from NotificationContentUi models, creating their channel
 * first on Android O and later. The default channel id and name come from the appName manifest
 * meta-data, with a fixed fallback. The color, ringtone, audio attributes and vibration pattern
 * are computed once at construction and shared by every channel and notification. sendNotification
 * drives the flow: prepareNotificationBuilder registers the channel and fills the builder, then
 * the manager posts it under the model's id.
 */
package com.melvonor.core.notification.presentation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.melvonor.core.extensions.getApplicationInfoCompat
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.core.utils.OsUtils
import com.google.android.material.R
import com.google.android.material.color.MaterialColors

class NotificationHelper(context: Context) : ContextWrapper(context) {

    /**
     * The default name is used both when the metadata bundle is absent and when the key is missing
     * from it.
     */
    private val appName: String =
        packageManager.getApplicationInfoCompat(packageName, PackageManager.GET_META_DATA).metaData?.getString(APP_NAME_KEY, DEFAULT_APP_NAME_VALUE) ?: DEFAULT_APP_NAME_VALUE

    /**
     * Lowercased from the name, so an appName of News gives the id news.
     */
    private val channelId by lazy { appName.lowercase() }
    /**
     * Null when the service lookup does not return a NotificationManager; creating channels,
     * posting and cancelling then do nothing.
     */
    private val notificationManager: NotificationManager? = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
    private val notificationColor = MaterialColors.getColor(context, R.attr.colorSecondary, "colorSecondary")
    private val ringtone: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    private val audioAttributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_NOTIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build()

    private fun areNotificationsEnabled() = true

    fun sendNotification(notificationUi: NotificationContentUi): Boolean {
        var isNotificationSent = false
        if (areNotificationsEnabled()) {
            val notificationBuilder = prepareNotificationBuilder(notificationUi)
            // Posting again with an id that is already shown replaces that notification instead of
            // adding a second one.
            notificationManager?.notify(notificationUi.id, notificationBuilder.build())
            isNotificationSent = true
        }
        return isNotificationSent
    }

    private fun prepareNotificationBuilder(notificationUi: NotificationContentUi): NotificationCompat.Builder {
        // On Android O and later the channel must exist before posting. The builder resolves the
        // id the same way, model id first and then the default, so both point at one channel.
        if (OsUtils.isPostOreo()) prepareNotificationForPostOreo(notificationUi.channelId ?: channelId, notificationUi.channelName)
        return NotificationCompat.Builder(applicationContext, notificationUi.channelId ?: channelId).apply {
            setSmallIcon(notificationUi.drawableId)
            setContentTitle(notificationUi.title)
            setContentText(notificationUi.message)
            setAutoCancel(true)
            setContentIntent(notificationUi.pendingIntent)
            setStyle(NotificationCompat.BigTextStyle())
            setCategory(NotificationCompat.CATEGORY_EVENT)
            color = notificationColor
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun prepareNotificationForPostOreo(notificationChannelId: String? = null, notificationChannelName: String? = null) {
        notificationManager?.apply {
            // With no arguments it falls back to the app-wide id and appName.
            val notificationChannel = NotificationChannel(notificationChannelId ?: channelId, notificationChannelName ?: appName, NotificationManager.IMPORTANCE_DEFAULT)
                .apply {
                    enableLights(true)
                    lightColor = notificationColor
                    enableVibration(true)
                    vibrationPattern = this@NotificationHelper.vibrationPattern
                    setSound(ringtone, audioAttributes)
                    lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    shouldShowLights()
                    importance = NotificationManager.IMPORTANCE_DEFAULT
                }
            createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Two 500 ms entries, which in Android's pattern format mean a 500 ms wait followed by 500 ms
     * of vibration.
     */
    private val vibrationPattern = longArrayOf(VIBRATION_TIME, VIBRATION_TIME)

    fun cancelNotifications() {
        notificationManager?.cancelAll()
    }

    companion object {
        const val NOTIFICATION_ID_CGU = 14
        private const val VIBRATION_TIME = 500L
        private const val VIBRATION_TIME_LONG = 1500L
        private const val APP_NAME_KEY = "appName"
        private const val DEFAULT_APP_NAME_VALUE = "appNameTest"
    }
}
