/*
 * Binds directory search results into list rows, each showing a name, a role line and a circled
 * profile picture. Tapping a row's card passes its DirectoryUi to the listener given to the
 * constructor. Rows are inflated from search_directory_row and filled through its view binding,
 * and list diffing goes through DirectoryUi.DIFF_UTIL in the base adapter.
 */
package com.melvonor.directory.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.melvonor.core.presentation.extensions.displayCircledImage
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.directory.R
import com.melvonor.directory.databinding.SearchDirectoryRowBinding
import com.melvonor.directory.presentation.models.DirectoryUi
import com.melvonor.core.extensions.isNotNullOrBlank

class DirectorySearchAdapter(
    private val listener: (DirectoryUi) -> Unit
) :
    BaseStaticListAdapter.SimpleItemStaticAdapter<DirectoryUi>(DirectoryUi.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflateLayout(R.layout.search_directory_row)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<DirectoryUi>(itemView) {
        /**
         * The binding is created once per holder and reused on every bind as the row is recycled
         * for other items.
         */
        private val binding = SearchDirectoryRowBinding.bind(itemView)
        override fun bind(item: DirectoryUi) {
            binding.run {
                name.apply {
                    visibility = if (item.name.isNullOrBlank()) {
                        View.GONE
                    } else {
                        text = item.name
                        View.VISIBLE
                    }
                }

                // The role shows the title, replaced by the type when one is set
                role.apply {
                    visibility = if (item.title.isNullOrBlank()) {
                        // The text is cleared so the type block below cannot see a title left over
                        // from the item this recycled row showed before.
                        text = null
                        View.GONE
                    } else {
                        text = item.title
                        View.VISIBLE
                    }
                }

                role.apply {
                    // With no type, the row stays visible only if the title block set text. For
                    // example, title "Engineer" and type null show "Engineer", while type
                    // "Contractor" shows "Contractor" over any title.
                    visibility = if (item.type.isNullOrBlank()) {
                        if (role.text.isNotNullOrBlank()) View.VISIBLE else View.GONE
                    } else {
                        text = item.type
                        View.VISIBLE
                    }
                }

                // The picture is passed as a string, with the core profile_default drawable as the
                // second argument.
                profileImg.displayCircledImage(
                    item.picture.toString(),
                    ResourcesCompat.getDrawable(
                        profileImg.resources,
                        com.melvonor.core.R.drawable.profile_default,
                        null
                    )
                )

                // The listener is set again on each bind so the click reports the current item,
                // not an earlier one this row held.
                cardView.setOnClickListener { listener.invoke(item) }
            }
        }
    }
}
