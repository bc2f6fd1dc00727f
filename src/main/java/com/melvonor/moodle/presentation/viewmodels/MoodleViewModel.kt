/*
 * Extends BaseViewModel with the timeline search and the assignment request. The timeline data and
 * errors come from BaseViewModel and are exposed as onTimeline and onTimelineFail.
 * onTimelineSearch filters that list by the day window and by the query kept in _queryLiveData,
 * which setQueryStr sets. getCourseAssignment runs its own Rx chain; its one disposable is
 * replaced on every call and disposed in onCleared.
 */
package com.melvonor.moodle.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.melvonor.core.extensions.empty
import com.melvonor.core.presentation.viewmodels.BaseViewModel
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.core.utils.SearchUtils
import com.melvonor.moodle.domain.models.MoodleTimelineList
import com.melvonor.moodle.domain.usecases.MoodleUseCase
import com.melvonor.moodle.presentation.mappers.MoodleDomainMapper
import com.melvonor.moodle.presentation.models.MoodleCourseAssignmentResponseUi
import com.melvonor.moodle.presentation.models.MoodleTimelineListUi
import com.melvonor.moodle.presentation.models.MoodleTimelineUi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class MoodleViewModel(
    private val useCase: MoodleUseCase,
    private val dayCount: Int,
    private val searchUtils: SearchUtils
) : BaseViewModel<MoodleTimelineList, MoodleTimelineListUi>(useCase, MoodleDomainMapper) {

    private val _queryLiveData = MutableLiveData(String.empty)
    val queryLiveData: LiveData<String>
        get() = _queryLiveData

    /**
     * Re-exposes BaseViewModel's onDataSuccess and onDataFail, cast to their element types.
     */
    val onTimeline
        get() = onDataSuccess as LiveData<MoodleTimelineListUi>
    val onTimelineFail
        get() = onDataFail as LiveData<Pair<Int, String>>

    /**
     * The activities starting within dayCount days (all of them for Int.MAX_VALUE) whose title or course title
     * holds the query, case and accents ignored; each carries the query. Recomputed on new data and on a new query.
     */
    val onTimelineSearch: LiveData<List<MoodleTimelineUi>> = MediatorLiveData<List<MoodleTimelineUi>>().apply {
        // Runs when either source changes and does nothing until a timeline has arrived, so a
        // query typed before the first load is applied once the data comes.
        val update = {
            onTimeline.value?.response?.let { timeline ->
                val query = _queryLiveData.value.orEmpty()
                // A blank query leaves only the day window as a filter. Each kept item is copied
                // with the current query, even when that query is blank.
                value = timeline.filter { isWithinDays(it) && (query.isBlank() || matches(it, query)) }
                    .map { it.copy(query = query) }
            }
        }
        addSource(onTimeline) { update() }
        addSource(_queryLiveData) { update() }
    }

    private val _onCourseAssignment = MutableLiveData<MoodleCourseAssignmentResponseUi>()
    val onCourseAssignment: LiveData<MoodleCourseAssignmentResponseUi>
        get() = _onCourseAssignment
    private val _onCourseAssignmentFail = MutableLiveData<Pair<Int, String>>()
    val onCourseAssignmentFail: LiveData<Pair<Int, String>>
        get() = _onCourseAssignmentFail

    private var courseAssignmentDisposable: Disposable? = null

    /**
     * The default empty value clears the search.
     */
    fun setQueryStr(value: String = String.empty) {
        _queryLiveData.value = value
    }

    /**
     * Loads the assignment of an "assign" activity (its item id) into onCourseAssignment.
     */
    fun getCourseAssignment(itemId: Int) {
        // Disposing first means a late response for a previously requested item cannot overwrite
        // the result for this one.
        courseAssignmentDisposable?.dispose()
        // Mapping runs on the io scheduler together with the request; values are set on the main
        // thread, where LiveData.setValue is allowed.
        courseAssignmentDisposable = useCase.getCourseAssignment(itemId)
            .map(MoodleDomainMapper::mapCourseAssignmentToUi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _onCourseAssignment.value = it }, onError(_onCourseAssignmentFail))
    }

    override fun onCleared() {
        courseAssignmentDisposable?.dispose()
        super.onCleared()
    }

    /**
     * The title and the course title are checked, and null titles are skipped.
     */
    private fun matches(item: MoodleTimelineUi, query: String) =
        listOfNotNull(item.title, item.course?.title).any { searchUtils.containsIgnoreCaseAndAccents(it, query) }

    // An activity without a readable date is kept.
    private fun isWithinDays(item: MoodleTimelineUi): Boolean = dayCount == Int.MAX_VALUE ||
        runCatching { ZonedDateTime.parse(item.date, DATE_FORMATTER) }.getOrNull()
            ?.isBefore(ZonedDateTime.now().plusDays(dayCount.toLong())) ?: true

    companion object {
        /**
         * The same pattern as MoodleFragment.DATE_PATTERN, for java.time. isWithinDays checks only
         * the upper bound: with a dayCount of 7, an item dated three days ahead passes, one dated
         * ten days ahead fails, and past items always pass.
         */
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z")
    }
}
