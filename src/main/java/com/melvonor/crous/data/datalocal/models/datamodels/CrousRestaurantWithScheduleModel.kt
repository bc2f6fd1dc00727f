/*
 * Room query result that pairs a saved restaurant with its schedule rows, matched where
 * crous_restaurant_id equals the restaurant id.
 */
package com.melvonor.crous.data.datalocal.models.datamodels

import androidx.room.Embedded
import androidx.room.Relation

data class CrousRestaurantWithScheduleModel(
    @Embedded
    val crousRestaurant: CrousRestaurantModel,

    @Relation(
        parentColumn = "id",
        entityColumn = "crous_restaurant_id"
    )
    val schedule: List<CrousScheduleModel>?
)
