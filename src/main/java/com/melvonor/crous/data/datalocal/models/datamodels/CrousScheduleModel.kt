/*
 * Room table of meal slots per day for a restaurant. The composite key allows one row per
 * restaurant and day. Rows are deleted or re-keyed together with their parent restaurant.
 */
package com.melvonor.crous.data.datalocal.models.datamodels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "crous_schedule",
    primaryKeys = ["day", "crous_restaurant_id"],
    foreignKeys = [
        ForeignKey(
            entity = CrousRestaurantModel::class,
            parentColumns = ["id"],
            childColumns = ["crous_restaurant_id"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class CrousScheduleModel(
    @ColumnInfo(name = "crous_restaurant_id")
    val crousRestaurantId: String,
    val day: Int = 0,
    val morning: Boolean = false,
    val noon: Boolean = false,
    val evening: Boolean = false
)
