/*
 * Innermost list of the menu, with one plain text row per dish name over a list fixed at
 * construction.
 */
package com.melvonor.crous.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.crous.R
import com.melvonor.crous.databinding.CrousMenuRowListItemBinding

class CrousMenuRowListAdapter(private val list: List<String>) :
    RecyclerView.Adapter<CrousMenuRowListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.crous_menu_row_list_item))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = CrousMenuRowListItemBinding.bind(itemView)

        fun bind(item: String?) {
            with(binding) {
                // lowercase() uses the invariant locale, so "GREEN SALAD" becomes "green salad"
                // whatever the device language. A null entry leaves the text empty.
                title.text = item?.lowercase()
            }
        }
    }
}
