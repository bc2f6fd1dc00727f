/*
 * Room row for ui_event_records with a named, typed UI event and its count; a null id lets Room
 * generate the key.
 */
package com.melvonor.core.eventrecorder.datalocal.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ui_event_records")
data class UiEventCache(
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "count") val count: Int,
    @PrimaryKey(autoGenerate = true) val id: Int? = null
)
