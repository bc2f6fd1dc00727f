/*
 * Wraps another DocumentRemoteService and forwards getDocument to it with the same path and
 * headers, returning its Single as it is; it holds no state of its own.
 */
package com.melvonor.document.data.dataremote.services.implementations

import com.melvonor.document.data.dataremote.models.DocumentListRemote
import com.melvonor.document.data.dataremote.services.DocumentRemoteService
import io.reactivex.Single

class DocumentRemoteServiceImpl(private val remoteService: DocumentRemoteService) : DocumentRemoteService {

    override fun getDocument(path: String, headers: Map<String, String>): Single<DocumentListRemote> {
        return remoteService.getDocument(path, headers)
    }
}
