/*
 * Groups discount offer models into lists keyed by their discount type.
 */
package fr.cyralin.sdk.domain.cache

import fr.cyralin.sdk.domain.DiscountType
import fr.cyralin.sdk.domain.remote.model.offer.DiscountOfferModel

data class DiscountByTypeCache (val discountMap: Map<DiscountType,
        List<DiscountOfferModel>>)
