package com.melvonor.document.domain.boundaries

import com.melvonor.document.domain.models.DocumentList

import io.reactivex.Single

/**
 * -- Document Boundary --
 *
 * Provides the document list, either fresh or from the cache.
 */
interface DocumentRepository {

    /**
     * Fetches a fresh list; getDocumentCache returns the stored copy instead.
     */
    fun getDocument(): Single<DocumentList>
    fun getDocumentCache(): Single<DocumentList>

}
