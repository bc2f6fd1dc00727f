package com.melvonor.document.presentation.adapter

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.document.R
import com.melvonor.document.databinding.DocumentItemBinding
import com.melvonor.document.presentation.models.DocumentUi

/**
 * Adapter for the RecyclerView of the main Document screen.
 */
class DocumentAdapter(
    private val listener: DocumentListener,
) : BaseStaticListAdapter.SimpleItemStaticAdapter<DocumentUi>(DocumentUi.DIFF_UTIL) {

    /**
     * Whole tree, while submitList shows one level at a time. All lookups search this, so
     * navigation finds nothing until setFullData is called.
     */
    private var fullData: List<DocumentUi> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val documentItemView = parent.inflateLayout(R.layout.document_item)
        return ViewHolder(documentItemView)
    }

    fun setFullData(data: List<DocumentUi>) {
        fullData = data
    }

    /**
     * Set the content of the recycler based in the parent id passed in
     */
    fun setDataFromItemId(id: String) {
        // An unknown id, or an item whose children are null, leaves the shown list unchanged.
        getChildrenItemsById(id)?.also { submitList(it) }
    }

    /**
     * Get a list of document items from a item id. The result should always be the children items.
     * If you search for a non folder item, this method should not return any list.
     */
    private fun getChildrenItemsById(id: String): List<DocumentUi>? {
        // "HOME_ITEM_ID" marks the root and must match the fallback in getParentId; a real uid
        // with that value would never be searched.
        return when (id) {
            "HOME_ITEM_ID" -> fullData
            else -> {
                val item = searchItemById(fullData, id)
                item?.children
            }
        }
    }

    /**
     * Search a document item based on his id.
     */
    private fun searchItemById(list: List<DocumentUi>, itemId: String): DocumentUi? {
        // Depth-first, parent before children; if uids repeat, the first match in this order wins.
        list.forEach { item ->
            if (item.uid == itemId) {
                return item
            }
            val children = item.children
            if (children != null) {
                val childrenResult = searchItemById(children, itemId)
                if (childrenResult != null) {
                    return childrenResult
                }
            }
        }
        return null
    }

    /**
     * Get the parent item id.
     * The main ( 'root' ) items have a parent id passed to this method called HOME_ITEM_ID.
     * If the result is HOME_ITEM_ID, there is no parent item, the user should go back to the main screen.
     */
    private fun getParentId(childId: String) =
        containsItem(fullData, childId) ?: "HOME_ITEM_ID"

    /**
     * Returns the uid of the direct parent of childId. Top-level items have no container, so null
     * comes back and getParentId maps it to "HOME_ITEM_ID".
     */
    private fun containsItem(list: List<DocumentUi>, childId: String): String? {
        list.forEach { item ->
            if (containsItem(item, childId)) return item.uid
            item.children?.also {
                val parentId = containsItem(it, childId)
                if (parentId != null) return parentId
            }
        }
        return null
    }

    private fun containsItem(container: DocumentUi, childId: String): Boolean {
        return container.children?.firstOrNull { it.uid == childId } != null
    }

    inner class ViewHolder(
        itemView: View,
    ) : BaseViewHolder<DocumentUi>(itemView) {

        private val binding = DocumentItemBinding.bind(itemView)

        override fun bind(item: DocumentUi) {
            binding.title.text = item.title ?: item.filename
            item.uid?.also { itemId ->
                val parentItemId = getParentId(itemId)
                binding.card.setOnClickListener {
                    listener.onCardClick(item, parentItemId)
                }
            }

            // Each icon is set both visible and gone because recycled holders keep the last item's
            // state.
            val isFolder = item.isFolder()
            binding.folderIcon.visibility = if (isFolder) View.VISIBLE else View.GONE
            binding.downloadIcon.visibility = if (isFolder) View.GONE else View.VISIBLE
            binding.fileIcon.visibility = if (isFolder) View.GONE else View.VISIBLE

            // Only files get a download action and a type icon; folders keep the folder icon.
            if (!isFolder) {
                with(binding) {
                    binding.downloadIcon.setOnClickListener { listener.onDownloadClick(item) }
                    binding.fileIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            fileIcon.context,
                            getIconFromFileType(item.type)
                        )
                    )
                }
            }
        }

        /**
         * A null or unlisted type falls back to ic_description. Keep this in step with the same
         * table in DocumentSearchAdapter.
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
}
