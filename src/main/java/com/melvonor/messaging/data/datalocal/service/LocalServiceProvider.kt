package com.melvonor.messaging.data.datalocal.service

import android.content.Context
import androidx.room.Room
import com.melvonor.messaging.data.datalocal.MessagingDatabase

/**
 * Provides a lazily created, shared messaging database
 */
object LocalServiceProvider {
    private const val DATABASE_NAME = "private_messaging_database"

    /**
     * Volatile so a database set by one thread is visible to others reading outside the lock.
     */
    @Volatile
    private var instance: MessagingDatabase? = null

    fun getMessagingLocalService(context: Context): MessagingDatabase =
        // A database whose file was deleted (by a logout) is closed and built again for the next user.
        instance?.takeUnless { it.isOpen && !context.getDatabasePath(DATABASE_NAME).exists() } ?: synchronized(this) {
            instance?.takeUnless { it.isOpen && !context.getDatabasePath(DATABASE_NAME).exists() }
                ?.let { return@synchronized it }
            instance?.close()
            // The application context stops the shared database from holding on to a shorter-lived
            // context.
            val dbInstance = Room.databaseBuilder(
                context.applicationContext,
                MessagingDatabase::class.java, DATABASE_NAME
            ).build()
            instance = dbInstance
            dbInstance
        }
}
