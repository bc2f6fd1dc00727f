/*
 * Serves the document list from one of two services built from the same config. Both methods send
 * config.path and config.headers and hand the resulting Single plus DocumentRemoteMapper to
 * BaseRepositoryResponseHandler.handleResult, which produces the Single<DocumentList>; they differ
 * only in whether localService or remoteService makes the call.
 */
package com.melvonor.document.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.document.data.dataremote.mappers.DocumentRemoteMapper
import com.melvonor.document.data.dataremote.services.DocumentRemoteService
import com.melvonor.document.domain.boundaries.DocumentRepository
import com.melvonor.document.domain.models.DocumentList
import io.reactivex.Single

class DocumentRepositoryImpl(private val remoteService: DocumentRemoteService,
                             private val localService: DocumentRemoteService,
                             private val config: RemoteConfigObject) : DocumentRepository {

    override fun getDocumentCache(): Single<DocumentList> {
        return BaseRepositoryResponseHandler.handleResult(localService.getDocument(config.path, config.headers), DocumentRemoteMapper)
    }

    override fun getDocument(): Single<DocumentList> {
        return BaseRepositoryResponseHandler.handleResult(remoteService.getDocument(config.path, config.headers), DocumentRemoteMapper)
    }
}
