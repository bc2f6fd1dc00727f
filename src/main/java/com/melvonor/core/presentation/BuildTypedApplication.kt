package com.melvonor.core.presentation

import android.app.Application

/**
 * The application as built for one build type.
 */
abstract class BuildTypedApplication : Application() {
    /**
     * Ids of the notification channels and channel groups that are kept when the others are removed.
     */
    open val filterNotificationChannel: Collection<String> = emptyList()
}
