/*
 * Draws the HeaderStore's cached header views over the list after its items are drawn, walking the
 * visible children to find group starts; the owner attaches the store's data observer through the
 * register methods and empties the store with unbind.
 */
package com.melvonor.kevinvivor.stickyheader

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws each group's header over the first row of its group; when sticky, the top row's header
 * stays at the top until the next group's header pushes it up.
 */
class StickyHeadersItemDecoration(
    private val headerStore: HeaderStore<*>,
    private val adapter: RecyclerView.Adapter<*>
) : RecyclerView.ItemDecoration() {

    private val dataObserver = HeaderAdapterDataObserver(headerStore)

    fun registerAdapterDataObserver() = adapter.registerAdapterDataObserver(dataObserver)

    fun unregisterAdapterDataObserver() = adapter.unregisterAdapterDataObserver(dataObserver)

    fun unbind() = headerStore.clear()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Walking from the last child to the first, each drawn header's top is kept so the sticky
        // one at index 0, drawn last, is capped above it: child top -40, height 60, next header at
        // 30 gives min(0, -30) = -30, pushed up 30.
        var nextHeaderTop = Int.MAX_VALUE
        for (index in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            val isStickyTop = index == 0 && headerStore.isSticky
            if (position == RecyclerView.NO_POSITION || !(isStickyTop || headerStore.isHeader(position))) continue
            val header = headerStore.getHeaderView(position)
            var top = child.top + child.translationY.toInt()
            if (isStickyTop) top = minOf(maxOf(parent.paddingTop, top), nextHeaderTop - header.height)
            // save and restore keep this translation from reaching later drawing.
            canvas.save()
            canvas.translate(parent.paddingLeft.toFloat(), top.toFloat())
            header.draw(canvas)
            canvas.restore()
            nextHeaderTop = top
        }
    }
}
