/*
 * Models the knowledgebase list entries shown in a RecyclerView and supplies the DiffUtil callback
 * that decides how lists of them change. Content entries share their fields and comparison logic
 * through ContentComparatorUi, which can convert itself, recursing through subcategories, into a
 * plain content entry or a search-result entry carrying the query. Each variant reports its view
 * type as the ordinal of a KnowledgebaseItemType value. DIFF_UTIL matches items by id alone, then
 * compares contents only between items of the same variant.
 */
package com.melvonor.knowledgebase.presentation.models

import androidx.recyclerview.widget.DiffUtil
import com.melvonor.core.presentation.recyclerviews.adapters.models.UiItem
import java.io.Serializable

sealed class KnowledgebaseUiItem(
    open val id: Int
) : UiItem, Serializable {

    /**
     * A content entry tagged with the search query that produced it; DIFF_UTIL compares the query,
     * so the same id under a new query counts as changed.
     */
    data class MatchSearchResultUi(
        var query: String? = null,
        override val id: Int,
        override val image: KnowledgebaseImageUi,
        override val visibility: String,
        override val tag: String?,
        override val kind: String?,
        override var subcategories: List<MatchSearchResultUi>?,
        override var translations: List<KnowledgebaseTranslationUi>,
        override var parentId: Int?
    ) : ContentComparatorUi<MatchSearchResultUi>(
        id = id,
        image = image,
        visibility = visibility,
        tag = tag,
        kind = kind,
        subcategories = subcategories,
        translations = translations,
        parentId = parentId
    ),
        Serializable {

        companion object {
            private const val serialVersionUID = 1L
        }

        override val type: Int
            get() = KnowledgebaseItemType.SEARCH_RESULT.ordinal
    }

    /**
     * The id defaults to -1, so two placeholders share an id and DIFF_UTIL treats them as the same
     * unchanged item.
     */
    data class EmptySearchResultUi(
        override val id: Int = -1
    ) : KnowledgebaseUiItem(id) {
        override val type: Int
            get() = KnowledgebaseItemType.SEARCH_NO_MATCH.ordinal
    }

    data class BaseUi(
        override val id: Int,
        override val image: KnowledgebaseImageUi,
        override val visibility: String,
        override val tag: String?,
        override val kind: String?,
        override var subcategories: List<BaseUi>?,
        override var translations: List<KnowledgebaseTranslationUi>,
        override var parentId: Int? = null
    ) : ContentComparatorUi<BaseUi>(
        id = id,
        image = image,
        visibility = visibility,
        tag = tag,
        kind = kind,
        subcategories = subcategories,
        translations = translations,
        parentId = parentId
    ),
        Serializable {

        companion object {
            private const val serialVersionUID = 1L
        }

        override val type: Int
            get() = KnowledgebaseItemType.CONTENT.ordinal
    }

    /**
     * T fixes the element type of subcategories, so BaseUi nests BaseUi and MatchSearchResultUi
     * nests MatchSearchResultUi; a direct instance reports the same CONTENT type as BaseUi.
     */
    open class ContentComparatorUi<T : KnowledgebaseUiItem>(
        open override val id: Int,
        open val image: KnowledgebaseImageUi,
        open val visibility: String,
        open val tag: String?,
        open val kind: String?,
        open var subcategories: List<T>?,
        open var translations: List<KnowledgebaseTranslationUi>,
        open var parentId: Int? = null
    ) : KnowledgebaseUiItem(id) {

        companion object {
            /**
             * Image is compared by url only, and subcategories by size only, so a child edited
             * without changing the count is not detected; two null lists match, but null against
             * an empty list does not, since null == 0 is false.
             */
            fun areContentsTheSame(
                oldItem: ContentComparatorUi<*>,
                newItem: ContentComparatorUi<*>
            ): Boolean =
                oldItem.image.url == newItem.image.url &&
                    oldItem.visibility == newItem.visibility &&
                    oldItem.tag == newItem.tag &&
                    oldItem.kind == newItem.kind &&
                    oldItem.subcategories?.size == newItem.subcategories?.size &&
                    KnowledgebaseTranslationUi.areContentTheSame(
                        oldItem.translations,
                        newItem.translations
                    ) &&
                    oldItem.parentId == newItem.parentId
        }

        override val type: Int
            get() = KnowledgebaseItemType.CONTENT.ordinal

        /**
         * Recurses into every child; children that are not ContentComparatorUi are dropped by
         * mapNotNull, and any search query is lost.
         */
        fun toBaseUi(): BaseUi {
            return BaseUi(
                id = id,
                image = image,
                visibility = visibility,
                tag = tag,
                kind = kind,
                subcategories = subcategories?.mapNotNull { (it as? ContentComparatorUi<*>)?.toBaseUi() },
                translations = translations,
                parentId = parentId
            )
        }

        /**
         * The same query is passed down to every nested level, so a whole subtree carries one
         * query.
         */
        fun toMatchSearchResultUi(query: String? = null): MatchSearchResultUi = MatchSearchResultUi(
            query = query,
            id = id,
            image = image,
            visibility = visibility,
            tag = tag,
            kind = kind,
            subcategories = subcategories?.mapNotNull {
                (
                    it as? ContentComparatorUi<*>
                    )?.toMatchSearchResultUi(query)
            },
            translations = translations,
            parentId = parentId
        )
    }

    companion object {

        val DIFF_UTIL = object : DiffUtil.ItemCallback<KnowledgebaseUiItem>() {

            // DiffUtil calls areContentsTheSame only for pairs this returns true for.
            override fun areItemsTheSame(
                oldItem: KnowledgebaseUiItem,
                newItem: KnowledgebaseUiItem
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: KnowledgebaseUiItem,
                newItem: KnowledgebaseUiItem
            ): Boolean {
                // Mixed variants with equal ids, such as BaseUi against MatchSearchResultUi, fall
                // through to false so the row is rebound; a direct ContentComparatorUi instance
                // also ends in false.
                return if (oldItem is BaseUi && newItem is BaseUi) {
                    ContentComparatorUi.areContentsTheSame(oldItem, newItem)
                } else if (oldItem is MatchSearchResultUi && newItem is MatchSearchResultUi) {
                    oldItem.query == newItem.query &&
                        ContentComparatorUi.areContentsTheSame(oldItem, newItem)
                } else if (oldItem is EmptySearchResultUi && newItem is EmptySearchResultUi) {
                    true
                } else {
                    false
                }
            }
        }
    }
}
