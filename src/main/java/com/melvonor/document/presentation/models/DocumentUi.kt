/*
 * Represents a document or folder node in a tree shown in lists. A node with a non-empty children
 * list counts as a folder. getDocumentFlatList walks the tree depth-first and returns only leaves,
 * so a node whose list is null or empty is treated as a leaf. equals and hashCode cover all six
 * properties and compare children recursively through list equality. The class check keeps a
 * DocumentSearchUi from equalling a DocumentUi that has the same fields.
 */
package com.melvonor.document.presentation.models

import androidx.recyclerview.widget.DiffUtil

open class DocumentUi(
    val uid: String? = null,
    val title: String? = null,
    val type: String? = null,
    val filename: String? = null,
    val link: String? = null,
    val children: List<DocumentUi>? = null
) {

    companion object {
        val DIFF_UTIL: DiffUtil.ItemCallback<DocumentUi> =
            object : DiffUtil.ItemCallback<DocumentUi>() {
                // Items that both have a uid match by uid alone. If either uid is null, the whole
                // node must be equal.
                override fun areItemsTheSame(oldItem: DocumentUi, newItem: DocumentUi): Boolean =
                    if (oldItem.uid != null && newItem.uid != null) {
                        oldItem.uid == newItem.uid
                    } else {
                        oldItem == newItem
                    }

                // Link isn't compared, and children are compared only by count. A folder whose
                // children are renamed but keep the same count therefore counts as unchanged.
                override fun areContentsTheSame(oldItem: DocumentUi, newItem: DocumentUi): Boolean =
                    oldItem.title == newItem.title &&
                            oldItem.type == newItem.type &&
                            oldItem.filename == newItem.filename &&
                            (oldItem.children?.size ?: 0) == (newItem.children?.size ?: 0)
            }
    }

    fun isFolder(): Boolean = !children.isNullOrEmpty()

    /**
     * Folders contribute only their descendants. For A with children [B, C], where C has children
     * [D, E], the result is [B, D, E].
     */
    fun getDocumentFlatList(): List<DocumentUi> = mutableListOf<DocumentUi>().apply {
        if (children.isNullOrEmpty()) {
            add(this@DocumentUi)
        } else {
            children.forEach { addAll(it.getDocumentFlatList()) }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DocumentUi
        if (uid != other.uid) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (filename != other.filename) return false
        if (link != other.link) return false
        if (children != other.children) return false

        return true
    }

    /**
     * Uses the same six properties as equals, so equal nodes hash alike, and null properties
     * contribute 0.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (filename?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        return result
    }
}
