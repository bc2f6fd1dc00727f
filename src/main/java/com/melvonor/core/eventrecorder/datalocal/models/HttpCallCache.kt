/*
 * Room row for http_call_caches holding a per-URL count and an is_cache flag.
 */
package com.melvonor.core.eventrecorder.datalocal.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "http_call_caches")
data class HttpCallCache(
    @ColumnInfo(name = "url") val name: String,
    @ColumnInfo(name = "is_cache") val isCache: Boolean,
    @ColumnInfo(name = "count") val count: Int,
    @PrimaryKey(autoGenerate = true) val id: Int? = null
)
