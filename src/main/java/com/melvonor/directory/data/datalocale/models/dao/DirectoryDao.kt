/*
 * Room access for bookmarked directory entries in the BookmarksModel table, whose e-mails and
 * phones live in their own tables linked by DirectoryModel.uid. Reads return LiveData or suspend
 * results built through the relation class, while writes are separate per-table suspend calls.
 */
package com.melvonor.directory.data.datalocale.models.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melvonor.directory.data.datalocale.models.datamodels.DirectoryModel
import com.melvonor.directory.data.datalocale.models.datamodels.DirectoryWithEmailOrPhone
import com.melvonor.directory.data.datalocale.models.datamodels.EmailModel
import com.melvonor.directory.data.datalocale.models.datamodels.PhoneModel

@Dao
interface DirectoryDao {

    @Transaction
    @Query("SELECT EXISTS(SELECT * FROM BookmarksModel WHERE uid = :uid)")
    fun isBookmarked(uid: String): LiveData<Boolean>

    @Transaction
    @Query("SELECT * FROM BookmarksModel WHERE type = 'DIRECTORY'")
    fun getDirectoryWithEmailOrPhone(): LiveData<List<DirectoryWithEmailOrPhone>>

    @Transaction
    @Query("SELECT * FROM BookmarksModel WHERE uid = :uid")
    suspend fun getDirectoryWithId(uid: String): DirectoryWithEmailOrPhone

    /**
     * REPLACE overwrites any stored entry sharing the same uid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveDirectory(directories: List<DirectoryModel>)

    /**
     * Rows with uid 0 get fresh keys, so saving them always adds new rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveEmail(emails: List<EmailModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePhone(phones: List<PhoneModel>)

    /**
     * Matches by uid and removes only this row, so its e-mails and phones need deleteEmail and
     * deletePhone.
     */
    @Delete
    suspend fun deleteDirectory(directory: DirectoryModel)

    @Delete
    suspend fun deleteEmail(emails: List<EmailModel>)

    @Delete
    suspend fun deletePhone(phones: List<PhoneModel>)

}
