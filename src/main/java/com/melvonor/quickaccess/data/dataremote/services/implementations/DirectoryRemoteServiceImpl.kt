/*
 * Wraps a DirectoryRemoteService, normally the Retrofit-generated proxy, and forwards every search
 * call to it with the same arguments, so it can be passed wherever the interface is expected.
 */
package com.melvonor.quickaccess.data.dataremote.services.implementations

import com.melvonor.quickaccess.data.dataremote.models.DirectoryListRemote
import com.melvonor.quickaccess.data.dataremote.services.DirectoryRemoteService

import io.reactivex.Single

class DirectoryRemoteServiceImpl(private val remoteService: DirectoryRemoteService) : DirectoryRemoteService {
    override fun searchDirectory(path: String, query: String, headers: Map<String, String>): Single<DirectoryListRemote> {
        return remoteService.searchDirectory(path, query, headers)
    }
}
