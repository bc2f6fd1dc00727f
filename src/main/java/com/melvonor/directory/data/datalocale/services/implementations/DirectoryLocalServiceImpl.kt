/*
 * Room-backed local store for directory entries: reads are passed straight to the DAO, while saves
 * and deletes run as fire-and-forget coroutines on the IO dispatcher. Both kinds of write hold one
 * mutex shared by every instance, so a delete never interleaves with a save. Each call returns
 * before its writes finish.
 */
package com.melvonor.directory.data.datalocale.services.implementations

import androidx.lifecycle.LiveData

import com.melvonor.directory.data.datalocale.models.dao.DirectoryDao
import com.melvonor.directory.data.datalocale.models.datamodels.DirectoryModel
import com.melvonor.directory.data.datalocale.models.datamodels.DirectoryWithEmailOrPhone
import com.melvonor.directory.data.datalocale.models.datamodels.EmailModel
import com.melvonor.directory.data.datalocale.models.datamodels.PhoneModel
import com.melvonor.directory.data.datalocale.services.DirectoryLocalService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DirectoryLocalServiceImpl(private val dao: DirectoryDao)  : DirectoryLocalService{
    override fun getDirectory() : LiveData<List<DirectoryWithEmailOrPhone>> = dao.getDirectoryWithEmailOrPhone()

    override fun save(directoryModel: DirectoryModel, emailModel: List<EmailModel>?, phoneModel: List<PhoneModel>?) {
        // UNDISPATCHED runs the coroutine on the caller's thread up to its first suspension, so
        // the lock is requested while save is still executing and queued writes keep call order.
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            writeMutex.withLock {
                // The entry is written before its emails and phones, and a null list skips that
                // table.
                dao.saveDirectory(listOf(directoryModel))
                emailModel?.let {
                    dao.saveEmail(it)
                }

                phoneModel?.let {
                    dao.savePhone(it)
                }
            }
        }
    }

    override fun delete(directoryModel: DirectoryModel, emailModel: List<EmailModel>?, phoneModel: List<PhoneModel>?) {
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            writeMutex.withLock {
                // Emails and phones to remove are taken from the stored entry, not from the arguments
                val directoryWithEmailAndPhone = dao.getDirectoryWithId(directoryModel.uid)
                // If the stored entry has no email list or no phone list, that table is left alone
                // and only the remaining rows are removed.
                dao.deleteDirectory(directoryWithEmailAndPhone.directory)
                directoryWithEmailAndPhone.email?.let { dao.deleteEmail(it) }
                directoryWithEmailAndPhone.phone?.let { dao.deletePhone(it) }
            }
        }
    }

    private companion object {
        // Writes take this fair lock in call order so they reach the database in that order.
        val writeMutex = Mutex()
    }

    override fun isBookmarked(uid: String): LiveData<Boolean> = dao.isBookmarked(uid)
}
