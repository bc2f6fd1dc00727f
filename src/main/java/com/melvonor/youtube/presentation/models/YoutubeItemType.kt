/*
 * Names three kinds of list item.
 */
package com.melvonor.youtube.presentation.models

enum class YoutubeItemType {
    DEFAULT, SEARCH_RESULT, SEARCH_NO_MATCH;

    companion object {
        /**
         * Returns null for any ordinal outside 0..2 instead of throwing.
         */
        fun valueFromOrdinal(ordinal: Int): YoutubeItemType? {
            return values().getOrNull(ordinal)
        }
    }
}
