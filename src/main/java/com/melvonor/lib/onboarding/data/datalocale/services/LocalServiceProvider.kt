/*
 * Builds the onboarding Room database on first access and keeps that one instance for the life of
 * this provider.
 */
package com.melvonor.lib.onboarding.data.datalocale.services

import android.content.Context
import androidx.room.Room
import com.melvonor.lib.onboarding.data.datalocale.OnBoardingDatabase

class LocalServiceProvider(context: Context) {
    /**
     * Despite its name, this holds the whole database rather than a service; the default lazy
     * delegate runs the build once, synchronized.
     */
    val onBoardingLocalService by lazy {
        val db = Room.databaseBuilder(context, OnBoardingDatabase::class.java, DATABASE_NAME)
            .build()

        db
    }

    companion object {
        private const val DATABASE_NAME = "on_boarding_database"
    }
}
