/*
 * Defines the Room database that holds three event tables: UI events, HTTP calls and worker runs.
 * It hands out one DAO for each, and dates in the entities pass through DateTypeConverter.
 */
package com.melvonor.core.eventrecorder.datalocal

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melvonor.core.eventrecorder.datalocal.converters.DateTypeConverter
import com.melvonor.core.eventrecorder.datalocal.dao.HttpCallDao
import com.melvonor.core.eventrecorder.datalocal.dao.JobEventDao
import com.melvonor.core.eventrecorder.datalocal.dao.UiEventDao
import com.melvonor.core.eventrecorder.datalocal.models.HttpCallCache
import com.melvonor.core.eventrecorder.datalocal.models.JobEventCache
import com.melvonor.core.eventrecorder.datalocal.models.UiEventCache

/**
 * At version 1 with no exported schema, changing an entity needs a version bump and a migration,
 * or Room refuses to open the database.
 */
@Database(entities = [UiEventCache::class, HttpCallCache::class, JobEventCache::class], version = 1, exportSchema = false)
@TypeConverters(DateTypeConverter::class)
abstract class EventRecordedDatabase : RoomDatabase() {
    abstract fun uiEventDao(): UiEventDao
    abstract fun httpCallDao(): HttpCallDao
    abstract fun jobEventDao(): JobEventDao
}
