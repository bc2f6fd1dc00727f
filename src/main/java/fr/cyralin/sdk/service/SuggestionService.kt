/*
 * Declares an auto-suggestion lookup that passes a DataState of string suggestions to the
 * callback.
 */
package fr.cyralin.sdk.service

import fr.cyralin.sdk.domain.DataState

interface SuggestionService {

    fun getAutoSuggestions(keyWord: String, callback: (DataState<List<String>>) -> Unit)

}
