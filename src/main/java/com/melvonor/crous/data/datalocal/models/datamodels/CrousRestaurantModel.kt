package com.melvonor.crous.data.datalocal.models.datamodels

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key crous_id is not generated, so each insert must supply it; schedules link on id instead.
 */
@Entity(tableName = "crous_restaurant")
data class CrousRestaurantModel(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "crous_id")
    val crousId: String = "",
    val id: String,
    val name: String?,
    val kind: String?,
    val picture: String?,
    val contact: String?,
    @Embedded val coordinates: CrousCoordinatesModel?,
    val comment: String?,
    val closed: Boolean?
)
