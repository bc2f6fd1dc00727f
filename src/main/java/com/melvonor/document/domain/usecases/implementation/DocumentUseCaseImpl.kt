/*
 * Implements the document use case by passing each call straight to the injected
 * DocumentRepository.
 */
package com.melvonor.document.domain.usecases.implementation

import com.melvonor.document.domain.boundaries.DocumentRepository
import com.melvonor.document.domain.models.DocumentList
import com.melvonor.document.domain.usecases.DocumentUseCase

import io.reactivex.Single

class DocumentUseCaseImpl(
    private val documentRepository: DocumentRepository
) : DocumentUseCase {

    /**
     * The remote path maps to getDocument and the cache path to getDocumentCache, with no
     * transformation of the returned Single.
     */
    override fun getRemote(): Single<DocumentList> = documentRepository.getDocument()

    override fun getCache(): Single<DocumentList> = documentRepository.getDocumentCache()

}
