package com.melvonor.knowledgebase.domain.models

/**
 * A profile the knowledge base can be filtered by; its uuid is what X-Melvonor-ProfilesID carries.
 */
data class ProfileKnowledgebase(
    val uuid: String,
    val title: String
)
