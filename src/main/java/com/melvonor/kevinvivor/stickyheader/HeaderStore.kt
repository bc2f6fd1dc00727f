/*
 * Builds, sizes and caches the header views that StickyHeadersItemDecoration draws, using the
 * StickyHeaderAdapter for ids and holders; clear empties the cache and is what every onItemRange
 * method runs.
 */
package com.melvonor.kevinvivor.stickyheader

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps one laid-out header view per header id; any change of the list drops them all.
 */
class HeaderStore<VH : RecyclerView.ViewHolder>(
    private val recyclerView: RecyclerView,
    private val adapter: StickyHeaderAdapter<VH>,
    val isSticky: Boolean
) {
    /**
     * Keyed by header id, so every position of a group shares the holder bound for whichever
     * position asked first; header content must depend only on the id.
     */
    private val headers = mutableMapOf<Long, VH>()

    /**
     * A position starts a group when its header id differs from the previous position's.
     */
    fun isHeader(position: Int) = position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)

    fun getHeaderView(position: Int): View = headers.getOrPut(adapter.getHeaderId(position)) {
        adapter.onCreateViewHolder(recyclerView).also { holder ->
            adapter.onBindViewHolder(holder, position)
            val view = holder.itemView
            val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Width is the RecyclerView's width less its horizontal padding: 1080 with 16+16
            // padding gives at most 1048 for WRAP_CONTENT; height stays unbounded unless the
            // params fix it.
            view.measure(
                ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                    recyclerView.paddingLeft + recyclerView.paddingRight, params.width
                ),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, params.height)
            )
            // Laying out at the origin gives the view its size, which draw and the decoration's
            // header.height rely on.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }.itemView

    fun clear() = headers.clear()

    fun onItemRangeChanged(positionStart: Int, itemCount: Int) = clear()

    fun onItemRangeInserted(positionStart: Int, itemCount: Int) = clear()

    fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = clear()

    fun onItemRangeMoved(fromPosition: Int, toPosition: Int) = clear()
}
