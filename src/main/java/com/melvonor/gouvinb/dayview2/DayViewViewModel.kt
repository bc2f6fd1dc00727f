/*
 * Holds the day view's scroll position both as a pixel offset and as a time of day, each in
 * observable LiveData; the Value getters fall back to 0 and midnight when nothing is set.
 */
package com.melvonor.gouvinb.dayview2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.time.LocalTime

class DayViewViewModel : ViewModel() {

    private val _scrollY = MutableLiveData<Int>(0)
    private val _scrollTime = MutableLiveData<LocalTime>(LocalTime.MIN)

    val scrollY: LiveData<Int> = _scrollY
    val scrollTime: LiveData<LocalTime> = _scrollTime

    val scrollYValue get() = scrollY.value ?: 0
    /**
     * Assigns through value, so it must be called on the main thread.
     */
    fun setScrollY(scrollY: Int) {
        _scrollY.value = scrollY
    }

    val scrollTimeValue get() = scrollTime.value ?: LocalTime.MIN
    fun setScrollTime(scrollTime: LocalTime) {
        _scrollTime.value = scrollTime
    }

    companion object {
        private const val TAG = "DayViewViewModel"
    }
}
