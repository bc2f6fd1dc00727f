/*
 * Extends DocumentUi with a mutable search query so that list items are redrawn when the query
 * changes.
 */
package com.melvonor.document.presentation.models

import androidx.recyclerview.widget.DiffUtil

class DocumentSearchUi(
    var query: String? = null,
    uid: String? = null,
    title: String? = null,
    type: String? = null,
    filename: String? = null,
    link: String? = null,
    children: List<DocumentUi>? = null
) : DocumentUi(uid, title, type, filename, link, children) {

    companion object {
        /**
         * When either uid is null, identity falls back to the inherited DocumentUi.equals, which
         * ignores query. Contents also differ when query differs, while children are compared only
         * by count.
         */
        val DIFF_UTIL: DiffUtil.ItemCallback<DocumentSearchUi> = object : DiffUtil.ItemCallback<DocumentSearchUi>() {
            override fun areItemsTheSame(oldItem: DocumentSearchUi, newItem: DocumentSearchUi): Boolean =
                if (oldItem.uid != null && newItem.uid != null) {
                    oldItem.uid == newItem.uid
                } else {
                    oldItem == newItem
                }

            override fun areContentsTheSame(oldItem: DocumentSearchUi, newItem: DocumentSearchUi): Boolean =
                oldItem.title == newItem.title &&
                        oldItem.type == newItem.type &&
                        oldItem.filename == newItem.filename &&
                        oldItem.children?.size ?: 0 == newItem.children?.size ?: 0 &&
                        oldItem.query == newItem.query
        }
    }
}
