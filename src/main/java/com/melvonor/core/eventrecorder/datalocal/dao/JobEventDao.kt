/*
 * Stores worker-run rows in jobs_event: a run is inserted at its start and later found again by
 * getRunning.
 */
package com.melvonor.core.eventrecorder.datalocal.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.melvonor.core.eventrecorder.datalocal.models.JobEventCache

@Dao
interface JobEventDao {
    /** The latest unfinished run of this worker. */
    @Query("SELECT * FROM jobs_event WHERE workManagerId = :workerId AND end_date IS NULL ORDER BY id DESC LIMIT 1")
    fun getRunning(workerId: String): JobEventCache?

    @Insert
    fun insert(event: JobEventCache)

    @Update
    fun update(event: JobEventCache)
}
