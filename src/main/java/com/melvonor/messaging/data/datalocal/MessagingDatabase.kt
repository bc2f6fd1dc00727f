/*
 * Room database with a single MessagingCache table reached through messagingDao; the timestamp and
 * payload converters apply to every entity and DAO in it.
 */
package com.melvonor.messaging.data.datalocal

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melvonor.core.data.datalocal.converters.TimestampConverter
import com.melvonor.messaging.data.datalocal.converters.PayloadConverter
import com.melvonor.messaging.data.datalocal.model.MessagingCache
import com.melvonor.messaging.data.datalocal.model.dao.MessagingDao

/**
 * Schema export is off. Changing MessagingCache needs a version bump and a migration, or Room
 * rejects the existing database.
 */
@Database(entities = [MessagingCache::class], version = 1, exportSchema = false)
@TypeConverters(TimestampConverter::class, PayloadConverter::class)
abstract class MessagingDatabase : RoomDatabase() {
    abstract fun messagingDao(): MessagingDao
}
