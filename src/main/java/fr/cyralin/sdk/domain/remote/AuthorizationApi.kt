/*
 * Retrofit interface that sends the key as the webservice_key query parameter and suspends until
 * the AuthenticateModel is parsed.
 */
package fr.cyralin.sdk.domain.remote

import fr.cyralin.sdk.domain.remote.model.AuthenticateModel
import retrofit2.http.GET
import retrofit2.http.Query

interface AuthorizationApi {

    @GET("authenticate/")
    suspend fun authenticate(@Query("webservice_key") apiKey: String) : AuthenticateModel
}
