/*
 * Enumerates item kinds; valueFromOrdinal returns null for out-of-range ordinals, e.g. 3.
 */
package com.melvonor.facebook.presentation.models

enum class FacebookItemType {
    DEFAULT,
    SEARCH_RESULT,
    SEARCH_NO_MATCH;

    companion object {
        fun valueFromOrdinal(ordinal: Int) = values().getOrNull(ordinal)
    }
}
