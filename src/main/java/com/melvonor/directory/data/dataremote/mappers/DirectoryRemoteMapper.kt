/*
 * Converts a remote directory entry into the domain Directory, copying each scalar field as is and
 * turning each email and phone into a label/value pair.
 */
package com.melvonor.directory.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.directory.data.dataremote.models.DirectoryEmailRemote
import com.melvonor.directory.data.dataremote.models.DirectoryRemote
import com.melvonor.directory.domain.models.Directory
import com.melvonor.directory.domain.models.DirectoryEmailOrPhone

object DirectoryRemoteMapper : RemoteMapper<DirectoryRemote, Directory> {

    override fun mapToDomain(dataRemote: DirectoryRemote): Directory {

        return with(dataRemote) {
            Directory(
                uid = uid,
                id = id,
                picture = picture,
                name = name,
                company = company,
                type = type,
                title = title,
                department = department,
                email = email?.map { mapDirectoryEmailToDomain(it) },
                phone = phone?.map { mapDirectoryEmailToDomain(it) },
                address = address,
                addressId = addressId
            )
        }
    }

    fun mapDirectoryEmailToDomain(directoryEmailRemote: DirectoryEmailRemote): DirectoryEmailOrPhone {
        return DirectoryEmailOrPhone(directoryEmailRemote.label, directoryEmailRemote.value)
    }
}
