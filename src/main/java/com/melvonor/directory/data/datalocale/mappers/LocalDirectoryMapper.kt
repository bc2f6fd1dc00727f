/*
 * Converts domain Directory data into Room entity models for storage, the reverse of
 * DirectoryLocaleMapper. Each email and phone entry is tagged with the given userId to link it to
 * its directory row.
 */
package com.melvonor.directory.data.datalocale.mappers

import com.melvonor.directory.data.datalocale.models.datamodels.DirectoryModel
import com.melvonor.directory.data.datalocale.models.datamodels.EmailModel
import com.melvonor.directory.data.datalocale.models.datamodels.PhoneModel
import com.melvonor.directory.domain.models.Directory
import com.melvonor.directory.domain.models.DirectoryEmailOrPhone

internal object LocalDirectoryMapper {

    // The id keeps its default value
    fun emailFromDomain(userId : String, list: List<DirectoryEmailOrPhone>) : List<EmailModel> =
        list.map { EmailModel(userId = userId, label = it.label, value = it.value) }

    /**
     * Mirrors emailFromDomain for phones, with the same userId tagging.
     */
    fun phoneFromDomain(userId : String, list: List<DirectoryEmailOrPhone>) : List<PhoneModel> =
        list.map { PhoneModel(userId = userId, label = it.label, value = it.value) }

    /**
     * The positional arguments must match DirectoryModel's constructor. Emails and phones are not
     * part of the row and go through the two functions above.
     */
    fun directoryFromDomain(directory: Directory) = with(directory) {
        DirectoryModel(uid, id, picture, name, company, type, title, department, address, addressId)
    }

}
