package com.melvonor.knowledgebase.domain.models

/**
 * A knowledge base entry: a category when it has subcategories, else a text, link or video entry
 * (kind "text", "" or null, "link", "youtube").
 */
data class Knowledgebase(
    val id: Int,
    val image: KnowledgebaseImage,
    val visibility: String,
    val tag: String?,
    val kind: String?,
    val subcategories: List<Knowledgebase>?,
    val translations: List<KnowledgebaseTranslation>
)
