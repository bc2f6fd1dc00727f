/*
 * Declares the Room database for favourite restaurants and their day schedules, and gives out the
 * DAO that reads and writes them.
 */
package com.melvonor.crous.data.datalocal

import androidx.room.Database
import androidx.room.RoomDatabase
import com.melvonor.crous.data.datalocal.models.dao.CrousDao
import com.melvonor.crous.data.datalocal.models.datamodels.CrousRestaurantModel
import com.melvonor.crous.data.datalocal.models.datamodels.CrousScheduleModel

/**
 * At version 1 with no exported schema, any entity change needs a version bump that Room can
 * handle.
 */
@Database(entities = [CrousRestaurantModel::class, CrousScheduleModel::class], version = 1, exportSchema = false)
abstract class CrousDatabase : RoomDatabase() {
    abstract fun crousDao(): CrousDao
}
