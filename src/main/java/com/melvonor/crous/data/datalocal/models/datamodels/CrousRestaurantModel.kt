package com.melvonor.crous.data.datalocal.models.datamodels

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One favourite restaurant, keyed by its id (not generated, so each insert must supply it), which
 * the schedules link on; crous_id is the CROUS it was saved under.
 */
@Entity(tableName = "crous_restaurant")
data class CrousRestaurantModel(
    @ColumnInfo(name = "crous_id")
    val crousId: String = "",
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val name: String?,
    val kind: String?,
    val picture: String?,
    val contact: String?,
    @Embedded val coordinates: CrousCoordinatesModel?,
    val comment: String?,
    val closed: Boolean?
)
