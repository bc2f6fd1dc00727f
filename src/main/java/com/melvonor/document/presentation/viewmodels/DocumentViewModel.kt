/*
 * Turns a search query into matches against the loaded document tree. Loaded documents arrive
 * through the success and failure streams inherited from the base class, and setQueryStr pushes
 * text into a query stream. onDocumentSearch re-runs whenever that text changes: it flattens the
 * current document list and keeps entries whose title contains the query, ignoring case and
 * accents. Results are rebuilt only when the query changes, so documents loaded later show up only
 * after the next setQueryStr call.
 */
package com.melvonor.document.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.melvonor.core.extensions.empty
import com.melvonor.core.presentation.viewmodels.BaseViewModel
import com.melvonor.core.utils.SearchUtils
import com.melvonor.document.domain.models.DocumentList
import com.melvonor.document.domain.usecases.DocumentUseCase
import com.melvonor.document.presentation.mappers.DocumentDomainMapper
import com.melvonor.document.presentation.models.DocumentListUi
import com.melvonor.document.presentation.models.DocumentSearchUi
import com.melvonor.document.presentation.models.DocumentUi

class DocumentViewModel(
    useCase: DocumentUseCase,
    private val searchUtils: SearchUtils
): BaseViewModel<DocumentList, DocumentListUi>(useCase, DocumentDomainMapper) {

    companion object{
        private const val TAG = "DocumentViewModel"
    }

    //region LiveData declaration
    private val _queryList = MutableLiveData(String.empty)
    val queryLiveData: LiveData<String>
        get() = _queryList

    //endregion
    //region MediatorLiveData declaration
    val onDocument: LiveData<DocumentListUi>
        get() = this.onDataSuccess
    val onDocumentFail: LiveData<Pair<Int, String>>
        get() = this.onDataFail

    /**
     * A blank query such as "  " yields an empty list; otherwise each hit becomes a search item
     * tagged with the query text.
     */
    val onDocumentSearch = queryLiveData.map {
        if (it.isBlank()){
            return@map emptyList<DocumentSearchUi>()
        }
        val flatList = mutableListOf<DocumentUi>()
        onDocument.value?.documentListUi?.forEach { doc ->
            flatList.addAll(doc.getDocumentFlatList())
        }
        // If no documents are loaded, or none of them has entries, the result is an empty list and
        // the filter does not run.
        flatList.ifEmpty { null }?.let { list ->
            containString(list, it).map { res ->
                DocumentDomainMapper.mapUiToSearchUi(res).apply {
                    query = it
                }
            }
        } ?: return@map emptyList<DocumentSearchUi>()
    }

    //endregion
    //region Function declaration
    fun setQueryStr(value: String = String.empty) {
        this._queryList.value = value
    }

    //endregion
    //region Private function declaration
    private fun containString(cache: List<DocumentUi>, query: String): ArrayList<DocumentUi> {
        val filter: MutableList<DocumentUi> = ArrayList()
        // An empty query matches nothing, and documents with a null title never match.
        if (query.isNotEmpty()) {
            cache.filter { document ->
                document.title?.let { searchUtils.containsIgnoreCaseAndAccents(it, query) } == true
            }.forEach {
                filter.add(it)
            }
        }
        return filter as ArrayList<DocumentUi>
    }


    //endregion
}
