package fr.cyralin.sdk.service

import fr.cyralin.sdk.domain.local.IsicLanguage

private const val DEFAULT_PAGE_SIZE = 10
/**
 * Defaults used when no query options are supplied: pages of 10 results, with French as the
 * language.
 */
internal fun getDefaultIsicOptions() : IsicQueryOptions =  IsicQueryOptions(pageSize = DEFAULT_PAGE_SIZE, language = IsicLanguage.FRENCH )
