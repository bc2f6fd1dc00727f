package com.melvonor.knowledgebase.domain.models

/**
 * One language of an entry; content is HTML.
 */
data class KnowledgebaseTranslation(
    val id: Int,
    val language: String,
    val title: String,
    val content: String?,
    val link: String?
)
