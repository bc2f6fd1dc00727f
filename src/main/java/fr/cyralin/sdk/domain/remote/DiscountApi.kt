/*
 * Retrofit interface that loads one page of discounts. The language fills the URL path, and page
 * and pageLength go out as query parameters. The result parses into a PageModel.
 */
package fr.cyralin.sdk.domain.remote

import fr.cyralin.sdk.domain.remote.model.PageModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DiscountApi {

    @GET("{lang}/webservice/v2/benefits")
    suspend fun loadDiscounts(@Path("lang") language: String,
                              @Query("page") page: Int,
                              @Query("pagelen") pageLength: Int): PageModel
}
