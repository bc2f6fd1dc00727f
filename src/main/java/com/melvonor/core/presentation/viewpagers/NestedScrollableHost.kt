package com.melvonor.core.presentation.viewpagers

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.absoluteValue

/**
 * Wraps a horizontally scrolling child inside a vertical scroller: keeps the parents from taking a gesture while the
 * child can still scroll in the direction the finger moves.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val child = child ?: return
        if (!child.canScrollHorizontally(-1) && !child.canScrollHorizontally(1)) return
        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                // A mostly horizontal move stays with the child while it can scroll that way.
                val horizontal = dx.absoluteValue > dy.absoluteValue
                parent.requestDisallowInterceptTouchEvent(horizontal && child.canScrollHorizontally(if (dx > 0) -1 else 1))
            }
        }
    }
}
