/*
 * Keeps one shared Room notification database for the whole process and hands it to every caller.
 * The instance is built lazily under a lock and replaced when it is open but its database file no
 * longer exists.
 */
package com.melvonor.core.notificationcenter.data.datalocal.service

import android.content.Context
import androidx.room.Room
import com.melvonor.core.notificationcenter.data.datalocal.NotificationDatabase

internal object LocalServiceProvider {

    private const val DATABASE_NAME = "private_notification_database"

    /**
     * Volatile so that the unlocked read on the fast path sees an instance published by another
     * thread.
     */
    @Volatile
    private var databaseInstance: NotificationDatabase? = null

    fun getNotificationLocalService(context: Context): NotificationDatabase {
        // A database whose file was deleted (by a logout) is closed and built again for the next user.
        return databaseInstance?.takeUnless { it.isOpen && !context.getDatabasePath(DATABASE_NAME).exists() } ?: synchronized(this) {
            // Checked again inside the lock so that threads that waited here reuse the instance
            // built by the first thread instead of each building their own.
            databaseInstance?.takeUnless { it.isOpen && !context.getDatabasePath(DATABASE_NAME).exists() }
                ?.let { return@synchronized it }
            // The stale instance is closed before it is replaced.
            databaseInstance?.close()
            // The application context is used so that the singleton never keeps a caller's
            // shorter-lived context alive.
            Room.databaseBuilder(context.applicationContext,
                NotificationDatabase::class.java,
                DATABASE_NAME)
                .build()
                .also {
                    databaseInstance = it
                }
        }
    }
}
