/*
 * Room row for jobs_event recording a job's name, type, worker ID and start; end, duration and
 * success are nullable and default to null.
 */
package com.melvonor.core.eventrecorder.datalocal.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

@Entity(tableName = "jobs_event")
data class JobEventCache(
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "workManagerId") val workerId: String,
    @ColumnInfo(name = "start_date") val start: ZonedDateTime,
    @ColumnInfo(name = "end_date") val end: ZonedDateTime? = null,
    @ColumnInfo(name = "duration") val duration: Long? = null,
    @ColumnInfo(name = "success") val isSuccess: Boolean? = null,
    @PrimaryKey(autoGenerate = true) val id: Int? = null
)
