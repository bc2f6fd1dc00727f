/*
 * Extends Android's CountDownTimer with settable tick and finish callbacks and two flags that
 * callers poll. isFinished turns true in onFinish, and isRunning is refreshed on every tick.
 * resetState clears both flags so a timer can be judged fresh again.
 */
package com.melvonor.core.statistics.statcountdown

import android.os.CountDownTimer

class StatCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    private var onTickBlock: ((StatCountDownTimer) -> Unit)? = null
    private var onFinishBlock: ((StatCountDownTimer) -> Unit)? = null
    var isFinished = false
    /**
     * Null means no tick has happened since creation or reset. removeObserver sets it to false on
     * cancel.
     */
    var isRunning: Boolean? = null

    override fun onTick(millisUntilFinished: Long) {
        // This only turns false if a tick arrives with no time left. Cancellation is recorded by
        // removeObserver instead.
        isRunning = millisUntilFinished > 0
        onTickBlock?.invoke(this)
    }

    override fun onFinish() {
        isFinished = true
        onFinishBlock?.invoke(this)
    }

    fun setOnTickBlock(block: (StatCountDownTimer) -> Unit) {
        this.onTickBlock = block
    }

    fun setOnFinishBlock(block: (StatCountDownTimer) -> Unit) {
        this.onFinishBlock = block
    }

    fun resetState() {
        isFinished = false
        isRunning = null
    }

    companion object {
        private const val TAG = "CountDownTimerView"
    }
}
