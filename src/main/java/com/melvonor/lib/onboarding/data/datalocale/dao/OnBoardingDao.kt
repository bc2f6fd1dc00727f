/*
 * Room access to the on_boarding_page table: read all as LiveData, bulk insert, and delete all.
 */
package com.melvonor.lib.onboarding.data.datalocale.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvonor.lib.onboarding.data.datalocale.models.OnBoardingPageModel

@Dao
interface OnBoardingDao {
    @Query("SELECT * FROM on_boarding_page")
    fun getAll(): LiveData<List<OnBoardingPageModel>>

    /**
     * REPLACE overwrites a row in conflict, such as one with the same key, so re-saving the same
     * pages updates them rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(pages: List<OnBoardingPageModel>)

    @Query("DELETE FROM on_boarding_page")
    fun clearAll()
}
