/*
 * Loads the ISIC card data for a session and card as a cold Flow that emits Loading first, then
 * exactly one Success or Error.
 */
package fr.cyralin.sdk.domain.remote.repository

import fr.cyralin.sdk.domain.DataState
import fr.cyralin.sdk.domain.remote.IsicCardApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IsicCardRepositoryImp(private val api: IsicCardApi) : IsicCardRepository {
    override suspend fun getCardIsicCardByClientId(
        accessSessionId: String,
        cardId: String,
    ): Flow<DataState<String>> = flow {
        emit(DataState.Loading)
        val isicCard = try {
            api.loadUserIsicCardData(accessSessionId, cardId)
        } catch (e: Exception) {
            emit(DataState.Error(e))
            // Ends the flow here so no Success follows the Error.
            return@flow
        }
        // An empty string counts as a failure, not as a Success.
        isicCard.takeIf { it.isNotEmpty() }?.let { emit(DataState.Success(it)) }
            ?: emit(DataState.Error(IllegalArgumentException("Can't load discount!")))

    }
}
