package com.melvonor.document.domain.models

/**
 * document entity
 * This class has all children Document item class.
 * This is the base class that represents the tree of the documents.
 *
 *  @param timestamp Timestamp of the data
 *  @param documentList is the object that contains all the documents and folders that will be shown to the user
 */

data class DocumentList(
    val timestamp: String,
    val documentList: List<Document>,
)
