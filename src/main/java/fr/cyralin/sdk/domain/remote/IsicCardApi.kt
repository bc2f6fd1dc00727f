/*
 * Retrofit interface that fetches card data by number; the body comes back as a raw String, so it
 * needs the scalars converter.
 */
package fr.cyralin.sdk.domain.remote

import retrofit2.http.GET
import retrofit2.http.Query

interface IsicCardApi {

    @GET("getCardByNumber")
    suspend fun loadUserIsicCardData(@Query("apikey") apiKey: String,
                                     @Query("isic_number") isicNumber: String): String
}
