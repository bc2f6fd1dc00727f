/*
 * Holds the parsed document-list response: status string, timestamp and top-level documents.
 */
package com.melvonor.document.data.dataremote.models

data class DocumentListRemote(val state: String,
                              val timestamp: String,
                              val response: List<DocumentRemote>)
