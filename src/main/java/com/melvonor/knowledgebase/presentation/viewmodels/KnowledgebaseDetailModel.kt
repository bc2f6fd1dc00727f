/*
 * Serializable holder for a title, an optional list of knowledgebase UI items and a position.
 */
package com.melvonor.knowledgebase.presentation.viewmodels

import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem

import java.io.Serializable

data class KnowledgebaseDetailModel(val title: String, val data: List<KnowledgebaseUiItem>?, val position: Int) : Serializable {
    companion object { private const val serialVersionUID = 1L }
}
