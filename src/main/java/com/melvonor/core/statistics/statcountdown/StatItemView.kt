/*
 * Decides whether a RecyclerView item is mostly visible and delays a view stat per item uuid. The
 * two visibility checks compare the global visible rectangles of the list and the item.
 * postViewStatOnCountDown keeps a map from uuid to StatCountDown. It starts a timer the first time
 * a uuid appears and, when that timer finishes, runs the caller's block with the timer, the uuid
 * and the map.
 */
package com.melvonor.core.statistics.statcountdown

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Each countdown lasts 3000 ms and ticks every 500 ms.
 */
private val POST_STAT_DELAY = TimeUnit.SECONDS.toMillis(3)
private val POST_STAT_INTERVAL = TimeUnit.MILLISECONDS.toMillis(500)

fun isVisibleVerticalMostAt(percent: Int, recyclerView: RecyclerView, itemView: View): Boolean {
    val parentRect = Rect()
    recyclerView.getGlobalVisibleRect(parentRect)
    val itemRect = Rect()
    itemView.getGlobalVisibleRect(itemRect)

    // When the item reaches or passes the list's bottom edge, it is visible from its top to the
    // list bottom; otherwise from the list top to its bottom. Example: list bottom 1000, item top
    // 900, height 200 gives 100*100/200 = 50. So percent 40 passes, while 50 fails because the
    // test is strict and the division is on integers.
    return if (itemRect.bottom >= parentRect.bottom) {
        val visibleVerticalItemLength = parentRect.bottom - itemRect.top
        (visibleVerticalItemLength * 100) / itemView.height > percent
    } else {
        val visibleVerticalItemLength = itemRect.bottom - parentRect.top
        (visibleVerticalItemLength * 100) / itemView.height > percent
    }
}

fun isVisibleHorizontalMostAt(percent: Int, recyclerView: RecyclerView, itemView: View): Boolean {
    val parentRect = Rect()
    recyclerView.getGlobalVisibleRect(parentRect)
    val itemRect = Rect()
    itemView.getGlobalVisibleRect(itemRect)

    // Same rule on the horizontal axis, using left and right edges and width.
    return if (itemRect.right >= parentRect.right) {
        val visibleHorizontalItemLength = parentRect.right - itemRect.left
        (visibleHorizontalItemLength * 100) / itemView.width > percent
    } else {
        val visibleHorizontalItemLength = itemRect.right - parentRect.left
        (visibleHorizontalItemLength * 100) / itemView.width > percent
    }
}

// Starts a countdown per uuid; a paused, unfinished countdown is restarted for the new observer
fun postViewStatOnCountDown(
    position: Int,
    statCountDownQueue: HashMap<String, StatCountDown>,
    uuid: String,
    block: (statCountDownTimer: StatCountDownTimer, uuid: String, statCountDownQueue: HashMap<String, StatCountDown>) -> Unit
) {
    if (!statCountDownQueue.containsKey(uuid)) {
        val statCountDownTimer = StatCountDownTimer(POST_STAT_DELAY, POST_STAT_INTERVAL).apply {
            setOnFinishBlock { statCountDownTimer ->
                block(statCountDownTimer, uuid, statCountDownQueue)
            }
            start()
        }
        // The new entry's observer list starts empty. Position is recorded only on the re-arm path
        // below.
        statCountDownQueue[uuid] = StatCountDown(statCountDownTimer = statCountDownTimer)
    } else {
        // Re-arming needs a timer that has not finished and was explicitly marked not running. A
        // null isRunning, before the first tick, does not match, so the call then has no effect.
        if (statCountDownQueue[uuid]?.statCountDownTimer?.isFinished == false
            && statCountDownQueue[uuid]?.statCountDownTimer?.isRunning == false
        ) {
            // addObserver starts the timer again, for the full three-second delay.
            statCountDownQueue[uuid]?.addObserver(position)
        }
    }
}
