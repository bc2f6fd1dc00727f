package com.melvonor.directory.data.datalocale

import androidx.room.Database
import androidx.room.RoomDatabase
import com.melvonor.directory.data.datalocale.models.dao.DirectoryDao
import com.melvonor.directory.data.datalocale.models.datamodels.DirectoryModel
import com.melvonor.directory.data.datalocale.models.datamodels.EmailModel
import com.melvonor.directory.data.datalocale.models.datamodels.PhoneModel

/**
 * Abstract; Room generates the concrete database and its directoryDao.
 */
@Database(entities = [DirectoryModel::class, EmailModel::class, PhoneModel::class], version = 1, exportSchema = false)
abstract class DirectoryDatabase: RoomDatabase() {

    /**
     * Get directory dao
     */
    abstract fun directoryDao(): DirectoryDao

}
