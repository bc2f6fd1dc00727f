/*
 * Holds two state flows for the UI: the authentication status and the ISIC card paired with its
 * validity data. authenticate mirrors each status from the authorization repository into authFlow,
 * and fetchIsicCardDataModel turns card repository states into Success or Error on isicCard. Both
 * methods run in viewModelScope, so their work is cancelled when the ViewModel is cleared. Any
 * exception thrown while collecting is caught and published as an error state rather than
 * rethrown.
 */
package fr.cyralin.sdk.viewmodel

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import fr.cyralin.sdk.constants.getNCDBWebServiceKey
import fr.cyralin.sdk.domain.DataState
import fr.cyralin.sdk.domain.Status
import fr.cyralin.sdk.domain.remote.Headers
import fr.cyralin.sdk.domain.remote.repository.AuthorizationRepository
import fr.cyralin.sdk.domain.remote.repository.IsicCardRepository
import fr.cyralin.sdk.internal.ui.uimodel.CardValidityUiModel
import fr.cyralin.sdk.ui.card.IsicCardModel
import fr.cyralin.sdk.utils.CardDataConverterUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect

class AuthorizationViewModel(
    private val authorizationRepositoryImp: AuthorizationRepository,
    private val isicCardRepositoryImp: IsicCardRepository
) : ViewModel() {
    /**
     * Starts as LOADING, so collectors see a loading state even before authenticate is first
     * called.
     */
    private val _authFlow = MutableStateFlow<Status?>(Status.LOADING)
    val authFlow: StateFlow<Status?> = _authFlow.asStateFlow()

    /**
     * Starts as Loading, and later holds either the selected card with its validity model or an
     * Error.
     */
    private val _isicCard =
        MutableStateFlow<DataState<Pair<IsicCardModel, CardValidityUiModel>>>(DataState.Loading)
    val isicCard: StateFlow<DataState<Pair<IsicCardModel, CardValidityUiModel>>> =
        _isicCard.asStateFlow()

    fun authenticate() {
        viewModelScope.launch {
            // Reset on every call, so a retry after an error shows loading again.
            _authFlow.value = Status.LOADING
            try {
                // A failure in the key lookup or in the flow itself lands in the catch below as
                // ERROR.
                authorizationRepositoryImp.authenticate(getNCDBWebServiceKey()).collect { status ->
                    _authFlow.value = status
                }
            } catch (exception: Exception) {
                _authFlow.value = Status.ERROR(exception)
            }
        }
    }

    fun fetchIsicCardDataModel(isicCardId: String) {
        viewModelScope.launch {
            try {
                // Loading states are skipped, so isicCard keeps its last value, and a repository
                // Error is replaced by a generic IllegalArgumentException without the original
                // cause.
                isicCardRepositoryImp.getCardIsicCardByClientId(
                    Headers.accessSessionIdHeader,
                    isicCardId
                )
                    .collect { dataState ->
                        when (dataState) {
                            is DataState.Success -> {
                                // isicCardId serves both as the request parameter and as the card
                                // number used to pick one card from the result.
                                val isicCard =
                                    CardDataConverterUtils.getCardByNumber(dataState.data, isicCardId)
                                val validityModel = getValidityModel(
                                    isicCard.stateId,
                                    isicCard.validTo,
                                    isicCard.birthDate
                                )
                                if (isicCard != null)
                                    _isicCard.value =
                                        DataState.Success(Pair(isicCard, validityModel))
                                else
                                    _isicCard.value =
                                        DataState.Error(IllegalArgumentException("Failed to load user ISIC card data!"))
                            }

                            is DataState.Error -> _isicCard.value =
                                DataState.Error(IllegalArgumentException("Failed to load user ISIC card data!"))

                            else -> return@collect
                        }
                    }
            } catch (e: Exception) {
                // An exception thrown here, including one from the converter or validity step, is
                // published with its original cause.
                _isicCard.value = DataState.Error(e)
            }
        }
    }

    /**
     * validTo passes through unchanged, and only the birth date is reformatted.
     */
    private fun getValidityModel(
        stateId: String,
        validTo: String,
        birthDate: String
    ): CardValidityUiModel {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
        // Input is read as yyyy-MM-dd and written out as dd/MM/yyyy.
        val sdfInApp = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val sdfPassed = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The card counts as valid only when stateId is exactly "2" or "3".
        val isValid: Boolean =
            stateId.isNotEmpty() && ((stateId == "2") || (stateId == "3"))
        // Falls back to the unformatted birth date when it is missing or cannot be parsed
        var birthDateFormat: String = birthDate
        try {
            // Empty text and the literal "null" are left as they are, without parsing.
            if (birthDate.isDateValid())
                // For example, "1990-05-17" becomes "17/05/1990".
                birthDateFormat = sdfInApp.format(sdfPassed.parse(birthDate) ?: "")
        } catch (e: ParseException) {
            // Logged with this ViewModel's toString as the tag, and the raw birth date is kept.
            Log.e(toString(), e.message.toString())
        }
        return CardValidityUiModel(isValid, validTo, birthDateFormat)
    }
}
