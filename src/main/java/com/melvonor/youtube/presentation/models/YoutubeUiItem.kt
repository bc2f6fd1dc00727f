/*
 * Models the rows of a YouTube list for a RecyclerView and tells DiffUtil how to compare them. The
 * sealed YoutubeUiItem holds optional title, content and type_2. ContentComparatorUi adds the
 * video fields and converts between the plain row, BaseUi, and the search row,
 * MatchSearchResultUi, which also carries the query. EmptySearchResultUi is a singleton with no
 * data. Each subtype reports its view type as a YoutubeItemType ordinal, and DIFF_UTIL first
 * matches rows by title and content, then compares their contents by subtype.
 */
package com.melvonor.youtube.presentation.models

import androidx.recyclerview.widget.DiffUtil
import com.melvonor.core.presentation.recyclerviews.adapters.models.UiItem
import java.io.Serializable

sealed class YoutubeUiItem(
    override val title: String? = null,
    override val content: String? = null,
    // Exposed on the JVM next to UiItem.getType(): Int, which returns the view type
    open val type_2: String? = null,
) : YoutubeUiHtmlText(title, content), UiItem {

    companion object {
        /**
         * Identity is title plus content only, so a row whose url or viewCount changed still
         * counts as the same item, and areContentsTheSame then decides whether it is rebound.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<YoutubeUiItem>() {
            override fun areItemsTheSame(
                oldItem: YoutubeUiItem,
                newItem: YoutubeUiItem
            ): Boolean {
                return oldItem.title == newItem.title && oldItem.content == newItem.content
            }

            override fun areContentsTheSame(
                oldItem: YoutubeUiItem,
                newItem: YoutubeUiItem
            ): Boolean {
                // A BaseUi and a MatchSearchResultUi with equal fields fall to the else branch and
                // count as changed.
                return when {
                    oldItem is BaseUi && newItem is BaseUi -> {
                        ContentComparatorUi.areContentsTheSame(oldItem, newItem)
                    }
                    oldItem is MatchSearchResultUi && newItem is MatchSearchResultUi -> {
                        // The query is checked too, so the same video under a new query, for
                        // example "cats" after "dogs", counts as changed.
                        oldItem.query == newItem.query && ContentComparatorUi.areContentsTheSame(
                            oldItem,
                            newItem
                        )
                    }
                    // Both sides are the same singleton, so there is nothing else to compare.
                    oldItem is EmptySearchResultUi && newItem is EmptySearchResultUi -> true
                    else -> false
                }
            }
        }
    }

    data class BaseUi(
        override val title: String,
        override val content: String,
        override val type_2: String,
        override val start: String,
        override val picture: String,
        override val url: String,
        override val viewCount: String
    ) : ContentComparatorUi<BaseUi>(title, content, type_2, start, picture, url, viewCount),
        Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
        /**
         * The view type is an enum ordinal, so reordering YoutubeItemType changes the number this
         * returns.
         */
        override val type: Int get() {
            return YoutubeItemType.DEFAULT.ordinal
        }
    }

    open class ContentComparatorUi<T : YoutubeUiItem>(
        override val title: String,
        override val content: String,
        override val type_2: String,
        open val start: String,
        open val picture: String,
        open val url: String,
        open val viewCount: String

    ) : YoutubeUiItem() {

        override val type: Int get() {
            return YoutubeItemType.DEFAULT.ordinal
        }


        /**
         * Copies the seven shared fields, so calling this on a MatchSearchResultUi drops its
         * query.
         */
        fun toBaseUi(): BaseUi {
            return BaseUi(title, content, type_2, start, picture, url, viewCount)
        }

        fun toMatchSearchResultUi(query: String? = null): MatchSearchResultUi {
            return MatchSearchResultUi(
                query,
                title,
                content,
                type_2,
                start,
                picture,
                url,
                viewCount
            )
        }

        companion object {
            /**
             * Compares all seven fields with ==; query is checked by the caller.
             */
            fun areContentsTheSame(
                oldItem: ContentComparatorUi<*>,
                newItem: ContentComparatorUi<*>
            ): Boolean {
                return oldItem.type_2 == newItem.type_2 &&
                        oldItem.title == newItem.title &&
                        oldItem.content == newItem.content &&
                        oldItem.start == newItem.start &&
                        oldItem.picture == newItem.picture &&
                        oldItem.url == newItem.url &&
                        oldItem.viewCount == newItem.viewCount
            }
        }
    }




    /**
     * Inherits the null title, content and type_2 defaults, so two of these always match in
     * areItemsTheSame.
     */
    object EmptySearchResultUi : YoutubeUiItem() {
        override val type: Int get() {
            return YoutubeItemType.SEARCH_NO_MATCH.ordinal
        }
    }

    /**
     * query is a var in the primary constructor, so it is part of equals and hashCode and can
     * change after the row is built.
     */
    data class MatchSearchResultUi(
        var query:String? = null,
        override val title: String,
        override val content: String,
        override val type_2: String,
        override val start: String,
        override val picture: String,
        override val url: String,
        override val viewCount: String,
    ) : ContentComparatorUi<MatchSearchResultUi>(
        title,
        content,
        type_2,
        start,
        picture,
        url,
        viewCount
    ),
        Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
        override val type: Int get() {
            return YoutubeItemType.SEARCH_RESULT.ordinal
        }
    }
    
    
}
