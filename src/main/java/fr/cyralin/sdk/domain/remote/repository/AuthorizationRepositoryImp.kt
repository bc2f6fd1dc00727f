/*
 * Checks an API key with the authorization API and emits a single Status: SUCCESS when the
 * response result is true, otherwise ERROR carrying the cause.
 */
package fr.cyralin.sdk.domain.remote.repository

import fr.cyralin.sdk.domain.Status
import fr.cyralin.sdk.domain.remote.AuthorizationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthorizationRepositoryImp(private val api: AuthorizationApi) : AuthorizationRepository {

    override suspend fun authenticate(apiKey: String): Flow<Status> = flow {
        val status: Status = try {
            val model = api.authenticate(apiKey)
            if (model.result) {
                Status.SUCCESS
            } else {
                // Throwing here sends a false result down the same ERROR path as a failed call.
                throw IllegalArgumentException("Failed to authenticate user!")
            }
        } catch (e: Exception) {
            Status.ERROR(e)
        }
        emit(status)
    }

}
