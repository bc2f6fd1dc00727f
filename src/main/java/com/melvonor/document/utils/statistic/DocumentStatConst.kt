/*
 * Picks the event key for each document click sender. A caller key that passes
 * takeIfNotNullOrBlank wins; otherwise a fixed default is used.
 */
package com.melvonor.document.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

object DocumentStatConst {
    /**
     * For example, a null key yields "private_documents"; each function below works the same way
     * with its own default.
     */
    fun clickOnDocumentKey(key: String? = null) = key.takeIfNotNullOrBlank() ?: "private_documents"
    fun clickOnDocumentOpenKey(key: String? = null) = key.takeIfNotNullOrBlank() ?: "private_documents_open"
    fun clickOnDocumentDownloadKey(key: String? = null) = key.takeIfNotNullOrBlank() ?: "private_documents_download"
    fun clickOnDocumentSearchKey(key: String? = null) = key.takeIfNotNullOrBlank() ?: "private_documents_search"
}
