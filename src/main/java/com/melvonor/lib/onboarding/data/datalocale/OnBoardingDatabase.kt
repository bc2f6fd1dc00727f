/*
 * Room database with the single OnBoardingPageModel entity, served through onBoardingDao. It is at
 * version 1 with schema export off, so no schema file is written.
 */
package com.melvonor.lib.onboarding.data.datalocale

import androidx.room.Database
import androidx.room.RoomDatabase
import com.melvonor.lib.onboarding.data.datalocale.dao.OnBoardingDao
import com.melvonor.lib.onboarding.data.datalocale.models.OnBoardingPageModel

@Database(entities = [OnBoardingPageModel::class], version = 1, exportSchema = false)
abstract class OnBoardingDatabase : RoomDatabase() {
    abstract fun onBoardingDao(): OnBoardingDao
}
