/*
 * An entry's image; url is nullable, so callers must handle an entry without one.
 */
package com.melvonor.knowledgebase.domain.models

data class KnowledgebaseImage(
    val url: String?
)
