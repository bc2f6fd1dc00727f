/*
 * Forwards RecyclerView adapter change notifications to a HeaderStore so the store can adjust its
 * header data to the adapter's changes; range events pass their positions through unchanged.
 */
package com.melvonor.kevinvivor.stickyheader

import androidx.recyclerview.widget.RecyclerView

internal class HeaderAdapterDataObserver(private val internalHeaderStore: HeaderStore<*>) :
    RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        // A generic change carries no positions, so the whole store is cleared.
        internalHeaderStore.clear()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        internalHeaderStore.onItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        internalHeaderStore.onItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        internalHeaderStore.onItemRangeRemoved(positionStart, itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        // Only the from and to positions are passed, and itemCount is dropped; an
        // IndexOutOfBoundsException from the store is printed, not rethrown.
        try {
            internalHeaderStore.onItemRangeMoved(fromPosition, toPosition)
        } catch (ioobe: IndexOutOfBoundsException) {
            ioobe.printStackTrace()
        }
    }

}
