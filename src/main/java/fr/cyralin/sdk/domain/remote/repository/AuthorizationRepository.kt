/*
 * Declares an authentication contract that reports the result of an API key check as a flow of
 * Status values.
 */
package fr.cyralin.sdk.domain.remote.repository

import fr.cyralin.sdk.domain.Status
import kotlinx.coroutines.flow.Flow

interface AuthorizationRepository {

    suspend fun authenticate(apiKey: String): Flow<Status>

}
