/*
 * Converts domain document lists into UI models, and UI documents into search models. mapToUi
 * keeps the timestamp and maps each top-level document with mapDocumentToUi, which recurses into
 * children so the whole tree is copied. A null children list stays null rather than becoming
 * empty.
 */
package com.melvonor.document.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.document.domain.models.Document
import com.melvonor.document.domain.models.DocumentList
import com.melvonor.document.presentation.models.DocumentListUi
import com.melvonor.document.presentation.models.DocumentSearchUi
import com.melvonor.document.presentation.models.DocumentUi

internal object DocumentDomainMapper : DomainMapper<DocumentList, DocumentListUi> {
    override fun mapToUi(data: DocumentList): DocumentListUi =
        DocumentListUi(
            timestamp = data.timestamp,
            documentListUi = data.documentList.map { mapDocumentToUi(it) }
        )

    fun mapDocumentToUi(document: Document): DocumentUi =
        DocumentUi(
            uid = document.uid,
            title = document.title,
            type = document.type,
            filename = document.filename,
            link = document.link,
            children = document.children?.map { mapDocumentToUi(it) }
        )

    /**
     * Walks the UI tree the same way and starts every node with an empty query. Because
     * DocumentSearchUi.DIFF_UTIL compares query, changing it later marks the item as changed.
     */
    fun mapUiToSearchUi(documentUi: DocumentUi): DocumentSearchUi =
        DocumentSearchUi(
            uid = documentUi.uid,
            title = documentUi.title,
            type = documentUi.type,
            filename = documentUi.filename,
            link = documentUi.link,
            query = "",
            children = documentUi.children?.map { mapUiToSearchUi(it) }
        )
}
