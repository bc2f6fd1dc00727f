package com.melvonor.core.data.dataremote.mapper

/**
 * Maps a remote (network) model T to its domain model E.
 */
interface RemoteMapper<T, E> {
    fun mapToDomain(dataRemote: T): E
}
