package com.melvonor.directory.data.datalocale.models.datamodels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * userId holds DirectoryModel.uid, not its id; uid 0 lets Room assign the key.
 */
@Entity(tableName = "PhoneModel")
data class PhoneModel constructor(
    @PrimaryKey(autoGenerate = true) val uid: Long = 0,
    @ColumnInfo("userId") val userId: String?,
    @ColumnInfo("label") val label: String?,
    @ColumnInfo("value") val value: String?
)
