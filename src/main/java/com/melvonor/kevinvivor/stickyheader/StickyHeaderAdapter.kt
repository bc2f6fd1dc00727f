package com.melvonor.kevinvivor.stickyheader

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the header of each list position: positions with the same header id share one header.
 */
interface StickyHeaderAdapter<VH : RecyclerView.ViewHolder> {
    fun onCreateViewHolder(parent: ViewGroup): VH

    fun onBindViewHolder(headerViewHolder: VH, position: Int)

    fun getHeaderId(position: Int): Long
}
