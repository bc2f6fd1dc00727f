/*
 * Models the rows a RecyclerView shows for Facebook content, and tells DiffUtil how to compare
 * them. BaseUi and MatchSearchResultUi share their fields through ContentComparatorUi, whose
 * static field comparison the DIFF_UTIL callback uses. EmptySearchResultUi is a field-less
 * singleton. Each variant returns an ordinal of FacebookItemType as its type, so rows can be told
 * apart by that value.
 */
package com.melvonor.facebook.presentation.models

import androidx.recyclerview.widget.DiffUtil

import com.melvonor.core.presentation.recyclerviews.adapters.models.UiItem

import java.io.Serializable

sealed class FacebookUiItem(
    override val title: String? = null,
    override val content: String? = null,
    open val type2: String? = null
) : FacebookUiHtmlText(content = content, title = title), UiItem {

    companion object {
        /**
         * Identity uses only title and content, so items of different subclasses with equal text
         * count as the same row. Two EmptySearchResultUi instances, whose title and content are
         * both null, always match.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<FacebookUiItem>() {
            override fun areItemsTheSame(oldItem: FacebookUiItem, newItem: FacebookUiItem): Boolean {
                return oldItem.title == newItem.title && oldItem.content == newItem.content
            }

            // Same-type BaseUi pairs compare all shared fields, and MatchSearchResultUi pairs must
            // also have equal query. Two EmptySearchResultUi items return true. Any mixed pair
            // returns false, for example a BaseUi and a MatchSearchResultUi with identical text.
            override fun areContentsTheSame(oldItem: FacebookUiItem, newItem: FacebookUiItem): Boolean {
                return if (oldItem is BaseUi && newItem is BaseUi) {
                    ContentComparatorUi.areContentsTheSame(oldItem, newItem)
                } else if (oldItem is MatchSearchResultUi && newItem is MatchSearchResultUi) {
                    oldItem.query == newItem.query
                            && ContentComparatorUi.areContentsTheSame(oldItem, newItem)
                } else oldItem is EmptySearchResultUi && newItem is EmptySearchResultUi
            }

        }

    }

    /**
     * Holds the fields both concrete result types share and converts between them.
     */
    open class ContentComparatorUi<T : FacebookUiItem>(
        override val title: String,
        override val content: String,
        override val type2: String,
        open val start: String,
        open val picture: String,
        open val url: String,
        open val externalLink: String,
        open val likeCount: Int,
        open val shareCount: Int
    ) : FacebookUiItem() {
        /**
         * Reports DEFAULT for any direct instance; subclasses override this.
         */
        override val type: Int
            get() = FacebookItemType.DEFAULT.ordinal

        companion object {

            /**
             * Checks every shared constructor field with ==, so strings compare by value. Neither
             * type nor query is checked here.
             */
            fun areContentsTheSame(oldItem: ContentComparatorUi<*>, newItem: ContentComparatorUi<*>): Boolean {
                return oldItem.type2 == newItem.type2
                        && oldItem.title == newItem.title &&
                        oldItem.content == newItem.content &&
                        oldItem.start == newItem.start &&
                        oldItem.picture == newItem.picture &&
                        oldItem.url == newItem.url &&
                        oldItem.externalLink == newItem.externalLink &&
                        oldItem.likeCount == newItem.likeCount &&
                        oldItem.shareCount == newItem.shareCount

            }
        }


        fun toBaseUi() = BaseUi(title, content, type2, start, picture, url, externalLink, likeCount, shareCount)

        /**
         * Copies all shared fields into a search result; query stays null unless passed.
         */
        fun toMatchSearchResultUi(query: String? = null) = MatchSearchResultUi(query, type2, title, content, start, picture, url, externalLink, likeCount, shareCount)


    }
    data class BaseUi(
        override val title: String,
        override val content: String,
        override val type2: String,
        override val start: String,
        override val picture: String,
        override val url: String,
        override val externalLink: String,
        override val likeCount: Int,
        override val shareCount: Int
    ) : ContentComparatorUi<BaseUi>(title, content, type2, start, picture, url, externalLink, likeCount, shareCount), Serializable {
        override val type: Int
            get() = FacebookItemType.DEFAULT.ordinal

        companion object {
            /**
             * A fixed serialVersionUID keeps Java serialization from deriving one from the class
             * shape.
             */
            private const val serialVersionUID = 1L
        }
    }

    /**
     * As a data class, its equals and hashCode include query, which is a var and can change after
     * creation.
     */
    data class MatchSearchResultUi(
        var query: String? = null,
        override val type2: String ,
        override val title: String,
        override val content: String,
        override val start: String,
        override val picture: String,
        override val url: String,
        override val externalLink: String,
        override val likeCount: Int,
        override val shareCount: Int
    ) : ContentComparatorUi<MatchSearchResultUi>(title, content, type2, start, picture, url, externalLink, likeCount, shareCount),
        Serializable {
        override val type: Int
            get() = FacebookItemType.SEARCH_RESULT.ordinal

        companion object {
            private const val serialVersionUID = 1L
        }
    }


    /**
     * Built through FacebookUiItem() with no arguments, so its title, content and type2 are all
     * null.
     */
    object EmptySearchResultUi : FacebookUiItem() {
        override val type: Int
            get() = FacebookItemType.SEARCH_NO_MATCH.ordinal
    }

}
