/*
 * Counts HTTP calls in http_call_caches. record looks up the row for a url and origin, increments
 * its count when it is found, and inserts a row with count 1 otherwise.
 */
package com.melvonor.core.eventrecorder.datalocal.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.melvonor.core.eventrecorder.datalocal.models.HttpCallCache

/**
 * One row per path and origin (network or cache), counting the calls.
 */
@Dao
abstract class HttpCallDao {
    @Query("SELECT * FROM http_call_caches WHERE url = :url AND is_cache = :isCache")
    abstract fun get(url: String, isCache: Boolean): HttpCallCache?

    @Insert
    abstract fun insert(call: HttpCallCache)

    @Query("UPDATE http_call_caches SET count = count + 1 WHERE id = :id")
    abstract fun increment(id: Int)

    /**
     * The transaction keeps the lookup and the write together, and a found row with a null id also
     * leads to an insert.
     */
    @Transaction
    open fun record(url: String, isCache: Boolean) {
        get(url, isCache)?.id?.let { increment(it) } ?: insert(HttpCallCache(url, isCache, 1))
    }
}
