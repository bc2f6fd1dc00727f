package com.melvonor.directory.data.datalocale

import androidx.room.RoomDatabase
import com.melvonor.directory.data.datalocale.models.dao.DirectoryDao

/**
 * Abstract; the concrete database must supply directoryDao, its only declared accessor.
 */
abstract class DirectoryDatabase: RoomDatabase() {

    /**
     * Get directory dao
     */
    abstract fun directoryDao(): DirectoryDao

}
