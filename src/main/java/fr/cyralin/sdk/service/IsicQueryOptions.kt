/*
 * Mutable paging and language options, with language defaulting to FRENCH.
 */
package fr.cyralin.sdk.service

import fr.cyralin.sdk.domain.local.IsicLanguage

data class IsicQueryOptions(
    var pageSize: Int,
    var language: IsicLanguage = IsicLanguage.FRENCH
)
