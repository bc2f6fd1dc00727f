/*
 * Keeps per-screen event counts in ui_event_records. record increments the row for a name and
 * type, or inserts one with count 1 when none exists; getAll returns every row.
 */
package com.melvonor.core.eventrecorder.datalocal.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.melvonor.core.eventrecorder.datalocal.models.UiEventCache

/**
 * One row per screen and event type, counting how often the event happened.
 */
@Dao
abstract class UiEventDao {
    @Query("SELECT * FROM ui_event_records WHERE name = :name AND type = :type")
    abstract fun get(name: String, type: String): UiEventCache?

    @Query("SELECT * FROM ui_event_records")
    abstract fun getAll(): List<UiEventCache>

    @Insert
    abstract fun insert(event: UiEventCache)

    @Query("UPDATE ui_event_records SET count = count + 1 WHERE id = :id")
    abstract fun increment(id: Int)

    /**
     * Runs in one transaction, so no other record call can come between the read and the increment
     * or insert.
     */
    @Transaction
    open fun record(name: String, type: String) {
        get(name, type)?.id?.let { increment(it) } ?: insert(UiEventCache(name, type, 1))
    }
}
