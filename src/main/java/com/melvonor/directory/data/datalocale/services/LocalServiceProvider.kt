/*
 * Builds the app's Room database on first use and hands out that one instance for the rest of the
 * provider's life.
 */
package com.melvonor.directory.data.datalocale.services

import android.content.Context

import androidx.room.Room

import com.melvonor.directory.data.datalocale.DirectoryDatabase

class LocalServiceProvider(context: Context) {

    companion object {
        private const val DATABASE_NAME = "private_directory_database"
    }

    /**
     * Lazy, so the database is built only when getDirectoryLocalService is first called, and later
     * calls on this provider reuse the same instance.
     */
    private val directoryLocalService: DirectoryDatabase by lazy {
        Room
            .databaseBuilder(
                context,
                DirectoryDatabase::class.java,
                DATABASE_NAME
            )
            .build()
    }

    @JvmName("directoryDatabase") // the lazy property's own getter takes getDirectoryLocalService on the JVM
    fun getDirectoryLocalService() = directoryLocalService
}
