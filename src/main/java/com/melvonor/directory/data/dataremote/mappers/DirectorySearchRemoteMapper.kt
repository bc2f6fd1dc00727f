/*
 * Maps a remote search result into a DirectoryList, converting every returned entry with
 * DirectoryRemoteMapper and keeping the response's timestamp.
 */
package com.melvonor.directory.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.directory.data.dataremote.models.DirectorySearchRemote
import com.melvonor.directory.domain.models.DirectoryList

object DirectorySearchRemoteMapper : RemoteMapper<DirectorySearchRemote, DirectoryList> {

    override fun mapToDomain(dataRemote: DirectorySearchRemote): DirectoryList {
        return with(dataRemote) {
            // Entry order is kept, and an empty response yields an empty list.
            val directories = dataRemote.response.map { DirectoryRemoteMapper.mapToDomain(it)}

            DirectoryList(timestamp = timestamp, response = directories)
        }
    }

}
