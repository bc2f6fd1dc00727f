/*
 * Turns the network document-list response into domain objects. mapToDomain keeps the timestamp,
 * drops state and maps each top-level entry with mapDocumentToDomain, which recurses into
 * children.
 */
package com.melvonor.document.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.document.data.dataremote.models.DocumentListRemote
import com.melvonor.document.data.dataremote.models.DocumentRemote
import com.melvonor.document.domain.models.Document
import com.melvonor.document.domain.models.DocumentList

object DocumentRemoteMapper : RemoteMapper<DocumentListRemote, DocumentList> {

    override fun mapToDomain(dataRemote: DocumentListRemote): DocumentList {
        return DocumentList(
                timestamp = dataRemote.timestamp,
                documentList = dataRemote.response.map {
                    mapDocumentToDomain(it)
                }
        )
    }

    /**
     * Copies the five scalar fields as they are; a null children list stays null and an empty one
     * stays empty, so a parent with two leaf children yields two Documents whose children are
     * null.
     */
    fun mapDocumentToDomain(documentRemote: DocumentRemote): Document {
        return Document(
                uid = documentRemote.uid,
                title = documentRemote.title,
                type = documentRemote.type,
                filename = documentRemote.filename,
                link = documentRemote.link,
                children = documentRemote.children?.map {
                    mapDocumentToDomain(it)
                }
        )
    }
}
