/*
 * Shows document search results in a RecyclerView, with the query highlighted in each title. At
 * view holder creation the current list decides the layout: empty gives the empty-item row,
 * otherwise the search-item row. Binding goes only through the two-argument bind, which gets the
 * query held by the base adapter, and card and download clicks go to the DocumentListener.
 */
package com.melvonor.document.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.SearchItemStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.SearchViewHolder
import com.melvonor.core.utils.SearchUtils
import com.melvonor.document.R
import com.melvonor.document.databinding.DocumentSearchItemBinding
import com.melvonor.document.presentation.models.DocumentSearchUi

/**
 * Adapter for the RecyclerView of the Document search screen.
 */
class DocumentSearchAdapter(
    context: Context,
    private val listener: DocumentListener,
) : SearchItemStaticListAdapter<DocumentSearchUi>(DocumentSearchUi.DIFF_UTIL) {

    /**
     * Built once from the constructor context and shared by every ViewHolder to highlight query
     * matches in titles.
     */
    private val searchUtils = SearchUtils(context)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchViewHolder<DocumentSearchUi> {
        // viewType is ignored; the holder kind depends on whether currentList is empty at the
        // moment of inflation, so an empty list yields an EmptyViewHolder.
        return if (currentList.size == 0) {
            val emptyItemView = parent.inflateLayout(R.layout.document_empty_item)
            EmptyViewHolder(emptyItemView)
        } else {
            val documentItemView = parent.inflateLayout(R.layout.document_search_item)
            ViewHolder(documentItemView)
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolder<DocumentSearchUi>, position: Int) {
        // The type check skips EmptyViewHolder, and the size check keeps getItem from running on
        // an empty list; the query passed is the base adapter's queryStr.
        if (holder is ViewHolder && currentList.size != 0) {
            holder.bind(getItem(position), queryStr)
        }
    }

    inner class ViewHolder(
        itemView: View,
    ) : SearchViewHolder<DocumentSearchUi>(itemView) {

        private val binding = DocumentSearchItemBinding.bind(itemView)

        /**
         * Always throws, so binding must go through the overload that also takes the query.
         */
        override fun bind(item: DocumentSearchUi) =
            throw IllegalAccessError("Avoid `DocumentSearchAdapter.ViewHolder.bind` call")

        override fun bind(item: DocumentSearchUi, query: String) {
            binding.fileIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    getIconFromFileType(item.type)
                )
            )
            binding.title.text = item.title
            // Highlighting runs only when both query and title are non-blank; otherwise the plain
            // title set above stays, so an empty query shows the title unmarked.
            if (query.isNotNullOrBlank() && item.title.isNotNullOrBlank()) {
                searchUtils.setHighLightedText(binding.title, query, item.title)
            }
            // Search results pass no parent id, so onCardClick gets its default null.
            binding.card.setOnClickListener { listener.onCardClick(item) }
            binding.downloadIcon.setOnClickListener { listener.onDownloadClick(item) }
        }

        /**
         * For example "video" gives ic_videocam, while a null or unlisted type falls back to
         * ic_description.
         */
        private fun getIconFromFileType(fileType: String?): Int {
            return when (fileType) {
                "document" -> com.melvonor.core.R.drawable.ic_picture_as_pdf
                "text" -> com.melvonor.core.R.drawable.ic_article
                "spreadsheet" -> com.melvonor.core.R.drawable.ic_table_view
                "slideshow" -> com.melvonor.core.R.drawable.ic_slideshow
                "video" -> com.melvonor.core.R.drawable.ic_videocam
                "image" -> com.melvonor.core.R.drawable.ic_image
                else -> com.melvonor.core.R.drawable.ic_description
            }
        }
    }

    inner class EmptyViewHolder(
        itemView: View,
    ) : SearchViewHolder<DocumentSearchUi>(itemView) {

        override fun bind(item: DocumentSearchUi) {
            // There is no bind
        }

        override fun bind(item: DocumentSearchUi, query: String) {
            // There is no bind
        }
    }

    companion object {
        private const val TAG = "DocumentSearchAdapter"
    }
}
