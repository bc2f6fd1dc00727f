package com.melvonor.crous.data.datalocal.models.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melvonor.crous.data.datalocal.models.datamodels.CrousRestaurantModel
import com.melvonor.crous.data.datalocal.models.datamodels.CrousRestaurantWithScheduleModel
import com.melvonor.crous.data.datalocal.models.datamodels.CrousScheduleModel

/**
 * The favourite restaurants, per CROUS.
 */
@Dao
interface CrousDao {

    @Transaction
    @Query("SELECT * FROM crous_restaurant WHERE crous_id = :crousId ORDER BY name")
    fun getCrousRestaurantFav(crousId: String): LiveData<List<CrousRestaurantWithScheduleModel>>

    /**
     * REPLACE drops the row of the same id first, and its schedules with it (cascade).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCrousRestaurant(crousRestaurant: CrousRestaurantModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCrousSchedule(schedule: List<CrousScheduleModel>)

    /**
     * Its schedules go with it (cascade).
     */
    @Query("DELETE FROM crous_restaurant WHERE crous_id = :crousId AND id = :id")
    suspend fun deleteCrousRestaurant(crousId: String, id: String)
}
