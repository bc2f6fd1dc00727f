package fr.cyralin.sdk.domain.remote.repository

import fr.cyralin.sdk.domain.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Provide interface definition for the Isic Card Provider.
 */
interface IsicCardRepository {

    /**
     * Returns the card for this session and card id, wrapped in DataState.
     */
    suspend fun getCardIsicCardByClientId(
        accessSessionId: String,
        cardId: String
    ): Flow<DataState<String>>
}
