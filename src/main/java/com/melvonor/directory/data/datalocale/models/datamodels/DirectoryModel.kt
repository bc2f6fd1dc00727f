package com.melvonor.directory.data.datalocale.models.datamodels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by uid, and e-mails and phones attach through it too.
 */
@Entity(tableName = "BookmarksModel")
data class DirectoryModel(
    @PrimaryKey val uid: String = "",
    @ColumnInfo("id") val id: String?,
    @ColumnInfo("picture") val picture: String?,
    @ColumnInfo("name") val name: String?,
    @ColumnInfo("company") val company: String?,
    @ColumnInfo("type") val type: String?,
    @ColumnInfo("title") val title: String?,
    @ColumnInfo("department") val department: String?,
    @ColumnInfo("address") val address: String?,
    @ColumnInfo("addressid") val addressId: String?
)
