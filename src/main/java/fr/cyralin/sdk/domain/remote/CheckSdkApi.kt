/*
 * Retrofit interface whose suspending GET to checksdk sends the key as the apikey query parameter.
 */
package fr.cyralin.sdk.domain.remote

import fr.cyralin.sdk.domain.remote.model.SdkCheckModel
import retrofit2.http.GET
import retrofit2.http.Query

interface CheckSdkApi {

    @GET("checksdk")
    suspend fun checkSdk(@Query("apikey") apiKey: String): SdkCheckModel
}
