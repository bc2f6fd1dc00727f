/*
 * Builds one Room database for recorded events under a fixed file name, lazily on first read and
 * once per provider instance.
 */
package com.melvonor.core.eventrecorder.datalocal

import android.content.Context
import androidx.room.Room

class LocalServiceProvider(context: Context) {
    val eventRecorderLocalService: EventRecordedDatabase by lazy {
        Room.databaseBuilder(
            context,
            EventRecordedDatabase::class.java,
            DATABASE_NAME
        ).build()
    }

    companion object {
        const val DATABASE_NAME = "event-recorded-database"
    }
}
