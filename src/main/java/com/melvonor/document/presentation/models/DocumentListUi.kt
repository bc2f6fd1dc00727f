/*
 * Pairs a timestamp with the top-level documents shown in the list.
 */
package com.melvonor.document.presentation.models

data class DocumentListUi(
    val timestamp: String,
    val documentListUi: List<DocumentUi>
)
