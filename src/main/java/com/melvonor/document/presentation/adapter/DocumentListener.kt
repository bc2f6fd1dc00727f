/*
 * Callbacks that document lists use to report card and download clicks.
 */
package com.melvonor.document.presentation.adapter

import com.melvonor.document.presentation.models.DocumentUi

interface DocumentListener {

    fun onCardClick(document: DocumentUi, parentId: String? = null)

    fun onDownloadClick(document: DocumentUi)

}
