/*
 * Turns a single-entry remote response into a domain DirectoryList, keeping its timestamp and
 * wrapping the one mapped entry in a one-element list so callers can treat get and search results
 * alike.
 */
package com.melvonor.directory.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.directory.data.dataremote.models.DirectoryGetRemote
import com.melvonor.directory.domain.models.DirectoryList

object DirectoryGetRemoteMapper : RemoteMapper<DirectoryGetRemote, DirectoryList> {
    override fun mapToDomain(dataRemote: DirectoryGetRemote): DirectoryList {
        return  DirectoryList(timestamp = dataRemote.timestamp, response = listOf(DirectoryRemoteMapper.mapToDomain(dataRemote.response)))
    }
}
