/*
 * Contract for the on-device store of directory entries together with their emails and phones:
 * reads come back as observable LiveData, while saving and deleting take an entry plus its
 * optional email and phone lists.
 */
package com.melvonor.directory.data.datalocale.services

import androidx.lifecycle.LiveData

import com.melvonor.directory.data.datalocale.models.datamodels.DirectoryModel
import com.melvonor.directory.data.datalocale.models.datamodels.DirectoryWithEmailOrPhone
import com.melvonor.directory.data.datalocale.models.datamodels.EmailModel
import com.melvonor.directory.data.datalocale.models.datamodels.PhoneModel

interface DirectoryLocalService {
    fun getDirectory() : LiveData<List<DirectoryWithEmailOrPhone>>
    fun save(directoryModel: DirectoryModel, emailModel: List<EmailModel>?, phoneModel: List<PhoneModel>?)
    fun delete(directoryModel: DirectoryModel, emailModel: List<EmailModel>?, phoneModel: List<PhoneModel>?)
    fun isBookmarked(uid: String) : LiveData<Boolean>
}
