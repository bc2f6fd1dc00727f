/*
 * Shapes of the knowledge base and profile responses as decoded by the Moshi converter that
 * RepositoryProvider installs.
 */
package com.melvonor.knowledgebase.data.dataremote.models

/**
 * Refers to itself through subcategories, so one response holds a whole category tree.
 */
data class KnowledgebaseRemote(
    val id: Int,
    val image: KnowledgebaseImageRemote?,
    val visibility: String,
    val tag: String?,
    val kind: String?,
    val subcategories: List<KnowledgebaseRemote>?,
    val translations: List<KnowledgebaseTranslationRemote>
)

data class KnowledgebaseImageRemote(
    val url: String?
)

data class KnowledgebaseTranslationRemote(
    val id: Int,
    val language: String,
    val title: String,
    val content: String?,
    val link: String?
)

data class ProfileKnowledgebaseRemote(
    val uuid: String,
    val title: String
)
