/*
 * Wraps one CheckSdkApi call in a cold flow that emits its model, and lets any exception from the
 * call reach the collector.
 */
package fr.cyralin.sdk.domain.remote.repository

import fr.cyralin.sdk.domain.remote.CheckSdkApi
import fr.cyralin.sdk.domain.remote.model.SdkCheckModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckSdkRepository(private val api: CheckSdkApi) {

    suspend fun checkSdk(apiKey: String): Flow<SdkCheckModel> = flow {
        emit(api.checkSdk(apiKey))
    }

}
