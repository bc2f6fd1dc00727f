/*
 * Implements DirectoryRemoteService by passing each call, with its arguments unchanged, to another
 * instance of the same interface; in RepositoryProvider that instance is the Retrofit-generated
 * proxy.
 */
package com.melvonor.directory.data.dataremote.services.implementations

import com.melvonor.directory.data.dataremote.models.DirectoryGetRemote
import com.melvonor.directory.data.dataremote.models.DirectorySearchRemote
import com.melvonor.directory.data.dataremote.services.DirectoryRemoteService
import io.reactivex.Single

class DirectoryRemoteServiceImpl(
        private val remoteService: DirectoryRemoteService
) : DirectoryRemoteService {
    /**
     * Returns the delegate's Single as is, so no request runs until something subscribes to it.
     */
    override fun directorySearch(path: String, headers: Map<String, String>, query: String): Single<DirectorySearchRemote> {
        return remoteService.directorySearch(path, headers, query)
    }

    override fun directoryGet(path: String, headers: Map<String, String>, query: String): Single<DirectoryGetRemote> {
        return remoteService.directoryGet(path, headers, query)
    }
}
