/*
 * Holds the grades screen state on top of BaseViewModel and adds a title search over the loaded
 * grades. The loaded list arrives through onGrades. setQueryStr pushes a new query into
 * _queryLiveData, and onGradesSearch maps each query to matching GradesSearchUi entries taken from
 * the current grades snapshot.
 */
package com.melvonor.grades.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.melvonor.core.extensions.empty
import com.melvonor.core.presentation.viewmodels.BaseViewModel
import com.melvonor.core.utils.SearchUtils
import com.melvonor.grades.domain.models.GradesList
import com.melvonor.grades.domain.usecases.GradesUseCase
import com.melvonor.grades.presentation.mappers.GradesDomainMapper
import com.melvonor.grades.presentation.models.GradesListUi
import com.melvonor.grades.presentation.models.GradesSearchUi
import com.melvonor.grades.presentation.models.GradesUi
import com.melvonor.grades.presentation.models.flattenGrades

class GradesViewModel(
    useCase: GradesUseCase,
    private val searchUtils: SearchUtils
) : BaseViewModel<GradesList, GradesListUi>(useCase, GradesDomainMapper) {

    private val _queryLiveData = MutableLiveData("")
    val queryLiveData: LiveData<String>
        get() = _queryLiveData
    /**
     * Results are recomputed only when the query changes; a blank query, or no grades loaded yet,
     * yields an empty list.
     */
    val onGradesSearch = queryLiveData.map { filterString ->
        if (filterString.isBlank()) listOf<GradesSearchUi>()
        else {
            val cache = onGrades.value?.gradesListUi?.flattenGrades()
            if (cache.isNullOrEmpty()) listOf<GradesSearchUi>()
            else
                containString(
                    cache = cache,
                    query = filterString
                ).map { item ->
                    val result = GradesDomainMapper.mapUiToSearchUi(item)
                    // Each search entry keeps the query that produced it.
                    result.query = filterString
                    result
                }
        }
    }

    /**
     * onDataSuccess and onDataFail are exposed with narrower types through unchecked casts.
     */
    val onGrades
        get() = onDataSuccess as LiveData<GradesListUi>
    val onGradesFail
        get() = onDataFail as LiveData<Pair<Int, String>>

    fun setQueryStr(value: String = String.empty) {
        _queryLiveData.value = value
    }

    private fun containString(cache: List<GradesUi>, query: String): ArrayList<GradesUi> {
        val filtered = ArrayList<GradesUi>()

        if (query.isNotEmpty()) {
            cache.filter {
                // Grades without a title never match, since a null let result compared with true
                // is false; matching ignores case and accents.
                it.title?.let { title -> searchUtils.containsIgnoreCaseAndAccents(title, query) } == true

            }.forEach { item ->
                filtered.add(item)
            }
        }
        return filtered
    }
}
