/*
 * Turns a decoded directory response into the domain DirectoryList. mapToDomain is the only public
 * entry point: it keeps the response timestamp and sends each entry through the private
 * field-by-field copy below. The object holds no state, so calls never affect one another.
 */
package com.melvonor.quickaccess.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.quickaccess.data.dataremote.models.DirectoryListRemote
import com.melvonor.quickaccess.data.dataremote.models.DirectoryRemote
import com.melvonor.quickaccess.domain.models.Directory
import com.melvonor.quickaccess.domain.models.DirectoryList

object DirectoryRemoteMapper :
    RemoteMapper<DirectoryListRemote, DirectoryList> {

    /**
     * Only timestamp and response (as directoryList) reach the domain model; state is dropped. Entries keep their
     * order, and an empty response list gives an empty one.
     */
    override fun mapToDomain(dataRemote: DirectoryListRemote): DirectoryList {
        return DirectoryList(
            timestamp = dataRemote.timestamp,
            directoryList = dataRemote.response.map {
                mapDirectoryToDomain(it)
            }
        )
    }


    /**
     * Copies all twelve fields under the same names, and nulls pass through unchanged; address and
     * addressId hold what arrived under the JSON keys location and location_id.
     */
    private fun mapDirectoryToDomain(directoryRemote: DirectoryRemote): Directory {
        return Directory(
            uid = directoryRemote.uid,
            id = directoryRemote.id,
            picture = directoryRemote.picture,
            name = directoryRemote.name,
            company = directoryRemote.company,
            type = directoryRemote.type,
            title = directoryRemote.title,
            department = directoryRemote.department,
            email = directoryRemote.email,
            phone = directoryRemote.phone,
            address = directoryRemote.address,
            addressId = directoryRemote.addressId
        )
    }
}
