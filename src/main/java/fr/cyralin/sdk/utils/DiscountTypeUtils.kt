/*
 * Looks up a DiscountType by its type string, returning null when no entry matches.
 */
package fr.cyralin.sdk.utils

import fr.cyralin.sdk.domain.DiscountType

object DiscountTypeUtils {
    private val map: Map<String, DiscountType> = DiscountType.values().associateBy(DiscountType::type)

    fun fromString(type: String): DiscountType? = map[type]
}
