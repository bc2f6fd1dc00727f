/*
 * Lists the restaurant row kinds; an ordinal outside 0..2 maps back to null instead of throwing.
 */
package com.melvonor.crous.presentation.models

enum class CrousRestaurantItemType {
    TITLE,
    ITEM,
    NO_DATA;

    companion object {
        fun valueFromOrdinal(ordinal: Int): CrousRestaurantItemType? {
            return values().getOrNull(ordinal)
        }
    }
}
