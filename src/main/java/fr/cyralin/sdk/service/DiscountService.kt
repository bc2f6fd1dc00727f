/*
 * Declares the discount operations. Keyword search and category filtering deliver their results
 * through callbacks, lookup by id and getDiscounts return values directly, loadDiscounts reports a
 * Status, and updateDiscountQueryOptions takes paging and language options.
 */
package fr.cyralin.sdk.service

import android.annotation.SuppressLint
import fr.cyralin.sdk.domain.DataState
import fr.cyralin.sdk.domain.DiscountType
import fr.cyralin.sdk.domain.Status
import fr.cyralin.sdk.domain.remote.model.offer.DiscountOfferModel

interface DiscountService {

    fun findDiscountsByKeyword(query: String, keyWords: (DataState<List<DiscountOfferModel>>) -> Unit)

    fun findDiscountById(idReduction: Int): DiscountOfferModel

    fun getDiscounts(): List<DiscountOfferModel>

    fun loadDiscounts(status: (Status) -> Unit)

    /**
     * discountType defaults to an array holding only ALL_TYPE, so a call passing just the callback
     * filters with ALL_TYPE alone.
     */
    @SuppressLint("CheckResult")
    fun filterDiscountsByCategory(
        onDiscountLoaded: (List<DiscountOfferModel>) -> Unit,
        vararg discountType: DiscountType = arrayOf(
            DiscountType.ALL_TYPE
        )
    )

    fun updateDiscountQueryOptions(isicOptions: IsicQueryOptions)

}
