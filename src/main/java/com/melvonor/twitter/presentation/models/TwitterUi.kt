/*
 * Holds one tweet's display fields and a DiffUtil callback that lets list adapters match and
 * compare old and new items.
 */
package com.melvonor.twitter.presentation.models

import androidx.recyclerview.widget.DiffUtil

/**
 * Only query is mutable, and it defaults to null.
 */
data class TwitterUi(
    var query: String? = null,
    val title: String?,
    val type: String?,
    val start: String?,
    val picture: String?,
    val content: String?,
    val url: String?,
    val retweetCount: Int?,
    val favoriteCount: Int?,
    val entityUrl: String?
) {

    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<TwitterUi>() {
            override fun areItemsTheSame(
                oldItem: TwitterUi,
                newItem: TwitterUi
            ): Boolean {
                // Identity rests on title, type, picture and content, so a changed url or count
                // still counts as the same item, and items with all four null match.
                return (oldItem.title == newItem.title
                            && oldItem.type == newItem.type
                            && oldItem.picture == newItem.picture
                            && oldItem.content == newItem.content)
            }

            override fun areContentsTheSame(
                oldItem: TwitterUi,
                newItem: TwitterUi
            ): Boolean {
                // Compares every field, query included, as the data class equals does; for
                // example, retweetCount going from 3 to 4 makes the contents differ.
                return (oldItem.query == newItem.query
                        && oldItem.title == newItem.title
                        && oldItem.type == newItem.type
                        && oldItem.start == newItem.start
                        && oldItem.picture == newItem.picture
                        && oldItem.content == newItem.content
                        && oldItem.url == newItem.url
                        && oldItem.retweetCount == newItem.retweetCount
                        && oldItem.favoriteCount == newItem.favoriteCount
                        && oldItem.entityUrl == newItem.entityUrl)
            }
        }

    }

}
