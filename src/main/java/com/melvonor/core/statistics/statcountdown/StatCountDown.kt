/*
 * Ties one countdown timer to a list of observer ids. The first observer added starts the timer,
 * and removing the last cancels it and marks it not running.
 */
package com.melvonor.core.statistics.statcountdown

data class StatCountDown(var statCountDownTimer: StatCountDownTimer?, var statCountDownObserverCounter: ArrayList<Int> = arrayListOf()) {
    fun addObserver(id: Int) {
        if (statCountDownObserverCounter.size < 1) statCountDownTimer?.start()
        // Duplicate ids are kept, so an id added twice needs two removals.
        statCountDownObserverCounter.add(id)
    }

    fun removeObserver(id: Int) {
        statCountDownObserverCounter.remove(id)
        if (statCountDownObserverCounter.size < 1) {
            statCountDownTimer?.cancel()
            statCountDownTimer?.isRunning = false
        }
    }
}
