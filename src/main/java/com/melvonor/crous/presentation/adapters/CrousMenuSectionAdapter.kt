/*
 * Middle level of the menu lists. Each row shows a section title, underlined and tinted with the
 * theme's secondary color, followed by a nested list of dish names through
 * CrousMenuRowListAdapter. Sections with no dishes get no nested adapter.
 */
package com.melvonor.crous.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.extensions.setHtmlTextWithoutOnClick
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.crous.R
import com.melvonor.crous.databinding.CrousMenuSectionItemBinding
import com.melvonor.crous.presentation.models.CrousMenuUi
import com.google.android.material.color.MaterialColors

class CrousMenuSectionAdapter(private val list: List<CrousMenuUi.CrousSectionUi>) :
    RecyclerView.Adapter<CrousMenuSectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.crous_menu_section_item))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = CrousMenuSectionItemBinding.bind(itemView)
        /**
         * Computed once per holder from the theme color, not on each bind. toHexString writes the
         * ARGB int with alpha first and no padding, so an opaque 0xFF6200EE becomes "#ff6200ee".
         * The "colorSecondary" string is only the name MaterialColors puts in its error when the
         * attribute cannot be resolved.
         */
        private val hexColorAccent = "#" + Integer.toHexString(
            MaterialColors.getColor(
                binding.root.context,
                com.google.android.material.R.attr.colorSecondary,
                "colorSecondary"
            )
        )

        fun bind(item: CrousMenuUi.CrousSectionUi?) {
            with(binding) {
                // The spaces inside the font tag pad the title. A null item puts "null" between
                // the underline tags.
                sectionTitle.setHtmlTextWithoutOnClick("<font color=$hexColorAccent>  <u>${item?.title}</u>  </font>")

                with(recyclerView) {
                    // With no dishes the nested list's adapter is cleared and no new layout
                    // manager is set.
                    if (item?.items.isNullOrEmpty()) {
                        adapter = null
                        return@with
                    }

                    adapter = CrousMenuRowListAdapter(item?.items ?: return@with)
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }
}
