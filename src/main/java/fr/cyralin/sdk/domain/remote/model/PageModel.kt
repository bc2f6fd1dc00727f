/*
 * Gson maps one page of a paged response onto it: the "page", "pagelen" and "size" counts plus a
 * "values" list of discount offers, all nullable.
 */
package fr.cyralin.sdk.domain.remote.model

import com.google.gson.annotations.SerializedName
import fr.cyralin.sdk.domain.remote.model.offer.DiscountOfferModel

data class PageModel(
    @SerializedName("page")
    val page: Int?,
    @SerializedName("pagelen")
    val pageLength: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("values")
    val dataList: List<DiscountOfferModel>?
)
